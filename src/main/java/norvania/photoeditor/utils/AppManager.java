package norvania.photoeditor.utils;

/**
 * Holds one shared instance that stores a single listener object.
 */
public class AppManager
{
	private static final AppManager instance = new AppManager();
	private Object listener;

	public static AppManager getInstance()
	{
		return instance;
	}

	public void setListener(Object listener)
	{
		this.listener = listener;
	}
}

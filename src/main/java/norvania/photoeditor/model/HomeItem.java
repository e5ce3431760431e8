/*
 * Wraps a single file. listImages turns every entry of a folder into an item in listFiles order
 * and returns an empty list when the folder can't be listed.
 */
package norvania.photoeditor.model;

import java.io.File;
import java.util.*;

public class HomeItem
{
	private final File file;

	public HomeItem(File file)
	{
		this.file = file;
	}

	public File getFile()
	{
		return file;
	}

	public static List<HomeItem> listImages(String folder)
	{
		List<HomeItem> items = new ArrayList<HomeItem>();
		File[] files = new File(folder).listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				items.add(new HomeItem(file));
			}
		}
		return items;
	}
}

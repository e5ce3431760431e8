package norvania.photoeditor.utils;

import java.text.SimpleDateFormat;
import java.util.*;

public class DateTimeUtils
{
	/**
	 * Formats the current local time in a fixed US-locale pattern down to milliseconds; callers
	 * replace its colons when building file names.
	 */
	public static String getCurrentDateTime()
	{
		return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss.SSS", Locale.US).format(new Date());
	}
}

package norvania.photoeditor.utils;

import android.content.Context;

import norvania.photoeditor.model.ItemPackageInfo;

import java.io.File;

public class ItemPackageUtils
{
	/**
	 * Deletes a package by deleting each direct entry of its folder and then the folder itself;
	 * the folder delete succeeds only if all of those entries are gone.
	 */
	public static void removePackage(Context context, ItemPackageInfo packageInfo)
	{
		for (File file : packageInfo.getFile().listFiles())
		{
			file.delete();
		}
		packageInfo.getFile().delete();
	}
}

/*
 * Finds downloaded packages, which are stored as folders under the package root, one subfolder per
 * type. loadPackages wraps every entry of one type folder. findPackageInfo checks each type folder
 * for a directory named by the id and returns the first match, or null when there is none.
 */
package norvania.photoeditor.data.loader;

import android.content.Context;

import base.common.app.utils.StoragePaths;
import norvania.photoeditor.model.ItemPackageInfo;

import java.io.File;
import java.util.*;

public class PackageInfoLoader
{
	public PackageInfoLoader(Context context)
	{
	}

	public List<ItemPackageInfo> loadPackages(String type)
	{
		List<ItemPackageInfo> packages = new ArrayList<ItemPackageInfo>();
		// listFiles returns null when the type folder is missing, which yields an empty list;
		// every entry, file or folder, becomes a package.
		File[] folders = new File(StoragePaths.PACKAGE_FOLDER, type).listFiles();
		if (folders != null)
		{
			for (File folder : folders)
			{
				packages.add(new ItemPackageInfo(folder));
			}
		}
		return packages;
	}

	public ItemPackageInfo findPackageInfo(String packageId)
	{
		File[] types = new File(StoragePaths.PACKAGE_FOLDER).listFiles();
		if (types != null)
		{
			for (File type : types)
			{
				if (new File(type, packageId).isDirectory())
				{
					return new ItemPackageInfo(new File(type, packageId));
				}
			}
		}
		return null;
	}
}

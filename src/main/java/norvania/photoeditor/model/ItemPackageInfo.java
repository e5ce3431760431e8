/*
 * A package is a home item whose file is the package folder.
 */
package norvania.photoeditor.model;

import java.io.File;

public class ItemPackageInfo extends HomeItem
{
	public ItemPackageInfo(File folder)
	{
		super(folder);
	}
}

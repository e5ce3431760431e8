/*
 * Fixed folder paths for saved collages, photos and packages, all under one directory at the root
 * of external storage, computed once at class load.
 */
package base.common.app.utils;

import android.os.Environment;

public class StoragePaths {
	private static final String ROOT = Environment.getExternalStorageDirectory() + "/PhotoCollage";
	public static final String OUTPUT_FOLDER = ROOT + "/collages";
	public static final String PHOTO_FOLDER = ROOT + "/photos";
	public static final String PACKAGE_FOLDER = ROOT + "/packages";
}

/*
 * Adds an image file to the system media store, and shares an image through a chooser using a
 * content URI from the app's file provider. addImageToGallery throws when the path cannot be
 * opened.
 */
package norvania.photoeditor.utils;

import android.content.*;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.*;

public class GalleryUtils
{
	public static void addImageToGallery(String path, Context context) throws FileNotFoundException
	{
		MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
	}

	public static void shareImage(String path, Context context)
	{
		// The read grant lets the receiving app open the content URI.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
				.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.zensalin.photocollage", new File(path)))
				.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(Intent.createChooser(intent, null));
	}
}

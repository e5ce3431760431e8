/*
 * Shows one image after rotating it and optionally mirroring it, then saves it as a JPEG when any
 * menu item is chosen. The source is the bitmap in the bits extra or, if that is absent, one
 * loaded from the imageUri extra through the cache manager. The result sent back to the caller is
 * a content URI for the saved file.
 */
package norvania.photoeditor.ui.activity;

import android.content.Intent;
import android.graphics.*;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.*;
import android.widget.ImageView;

import base.common.app.utils.*;
import norvania.photoeditor.R;
import norvania.photoeditor.utils.DateTimeUtils;

import java.io.*;

public class ImageProcessingActivity extends BaseAdActivity
{
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		bitmap = getIntent().getParcelableExtra("bits");
		if (bitmap == null)
		{
			bitmap = CacheManager.getInstance().getBitmap(this, getIntent().getParcelableExtra("imageUri"));
		}
		Matrix matrix = new Matrix();
		// Rotation, which defaults to 0 degrees, is applied before the horizontal mirror, so a
		// flip acts on the already rotated picture.
		matrix.postRotate(getIntent().getIntExtra("rotation", 0));
		if (getIntent().getBooleanExtra("flipImage", false))
		{
			matrix.postScale(-1, 1);
		}
		// The final true filters pixels while transforming; the transformed copy replaces the
		// field that the save step later compresses.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		ImageView imageView = new ImageView(this);
		imageView.setImageBitmap(bitmap);
		setContentView(imageView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_add_text_item, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every menu item saves, not only a particular one, and the photo folder is created if
		// needed.
		File folder = new File(StoragePaths.PHOTO_FOLDER);
		folder.mkdirs();
		File file = new File(folder, DateTimeUtils.getCurrentDateTime().replaceAll(":", "-") + ".jpg");
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			// On an IOException no result is set, so the caller gets RESULT_CANCELED; the activity
			// finishes in both cases.
			setResult(RESULT_OK, new Intent().setData(FileProvider.getUriForFile(this, "com.zensalin.photocollage", file)));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finish();
		return true;
	}
}

/*
 * Asks the camera app to write a photo into a timestamped file in the public DCIM folder. On
 * success it returns that file's content URI to its caller, with flipImage false; on any other
 * result it finishes without setting a result.
 */
package norvania.photoeditor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import norvania.photoeditor.utils.DateTimeUtils;

import java.io.File;

public class CameraActivity extends Activity
{
	private Uri photoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Colons from the time pattern are replaced by dashes so the file name contains none.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), DateTimeUtils.getCurrentDateTime().replaceAll(":", "-") + ".jpg");
		// The URI is kept in a field because onActivityResult returns it and never reads the
		// camera's result intent.
		photoUri = FileProvider.getUriForFile(this, "com.zensalin.photocollage", file);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			setResult(RESULT_OK, new Intent().setData(photoUri).putExtra("flipImage", false));
		}
		finish();
	}
}

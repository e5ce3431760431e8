/*
 * Saves the edited bitmap as a PNG on a background thread. onPreExecute opens a progress dialog on
 * the owner. doInBackground writes the file into the output folder and registers it with the
 * gallery. onPostExecute either shows the error or hands the saved path to onImageSaved.
 * errorMessage carries the failure text from the worker thread to the UI thread.
 */
package com.zensalin.photocollage.ui.editor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import base.common.app.utils.StoragePaths;

import com.photofilter.selfiephotoCollageeditoreffect.R;

import norvania.photoeditor.utils.DateTimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

class SaveBitmapTask extends AsyncTask<Void, Void, File> {
    final EditorActivity owner;
    final Bitmap bitmap;
    String errorMessage;

    SaveBitmapTask(final EditorActivity owner, final Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    protected File doInBackground(Void... params) {
        File outputFile;
        try {
            // Colons in the date-time string become dashes, since colons are not allowed in file
            // names on some file systems, and .png is appended. For example, 12:30:05 becomes
            // 12-30-05.png.
            String fileName = DateTimeUtils.getCurrentDateTime().replaceAll(":", "-").concat(".png");
            File directory = new File(StoragePaths.OUTPUT_FOLDER);

            if (!directory.exists()) {
                directory.mkdirs();
            }

            outputFile = new File(directory, fileName);
            OutputStream outputStream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value of 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
            norvania.photoeditor.utils.GalleryUtils.addImageToGallery(outputFile.getAbsolutePath(), owner.context);

            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        owner.progressDialog = ProgressDialog.show(owner.context, owner.getString(R.string.app_name), owner.getString(R.string.creating));
    }

    @Override
    protected void onPostExecute(File path) {
        super.onPostExecute(path);

        if (path == null) {
            // Only the failure path dismisses the dialog here. On success the path goes to
            // onImageSaved and the dialog is left open at this point.
            owner.progressDialog.dismiss();
            Toast.makeText(owner, errorMessage, Toast.LENGTH_LONG).show();
            return;
        }
        owner.onImageSaved(path.getAbsolutePath());
    }
}

/*
 * Base for photo-editing screens that launch the camera, gallery, package pickers,
 * ImageProcessingActivity and AddTextItemActivity, then hand their results to overridable hooks.
 * onCreate builds a PhotoActionMenu dialog with this activity as listener. The gallery, camera and
 * sticker clicks each launch an activity and then dismiss that dialog. Each launch uses its own
 * request code. onActivityResult switches on that code, turns returned file paths into file Uris
 * and calls the matching protected or public hook, all of which have empty bodies here. The dialog
 * must exist, which onCreate ensures, before any click callback or showDialogAnimated runs.
 */
package com.zensalin.photocollage.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.photofilter.selfiephotoCollageeditoreffect.R;

import norvania.photoeditor.ui.activity.ImageProcessingActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lib.photo.collage.action.PhotoActionMenu;
import lib.photo.collage.action.PhotoActionMenu.PhotoActionListener;

public abstract class BasePhotoActivity extends BaseFragmentActivity implements
		PhotoActionListener {
	/**
	 * Distinct request codes let onActivityResult route each returning activity; the literal 10000
	 * in openAddTextItem is routed the same way.
	 */
	public static final int RC_GET_BACKGROUND_IMAGE = 9950;
	public static final int RC_GET_STICKERS_IMAGE = 9960;
	public static final int RC_CAPTURE_IMAGE = 9970;
	public static final int RC_GET_GALLERY_IMAGE = 9980;
	public static final int RC_IMAGE_PROCESSING = 9990;
	public static final int RC_GET_MANY_STICKERS_IMAGE = 9930;

	/**
	 * Static, so all instances share it; it is reset to null on each capture result and stays null
	 * if the result holds no bitmap.
	 */
	public static Bitmap capturedBitmap;
	private Animation animation;
	public static final int RC_ADD_TEXT_ITEM = 9920;
	public static final int RC_EDIT_IMAGE = 9940;
	private String currentPhotoPath;
	private View animatedView;
	private Dialog dialog;

	/**
	 * The rotation and bitmap extras are added only when didRotate is true; otherwise only the Uri
	 * is passed.
	 */
	private void openRotatedImageProcessing(Uri photoFileUri, Bitmap bitmap, boolean didRotate) {
		Intent i = new Intent(this, ImageProcessingActivity.class);
		i.putExtra("imageUri", photoFileUri);
		if (didRotate) {
			i.putExtra("rotation", 90);
			i.putExtra("bits", bitmap);
		}
		startActivityForResult(i, RC_IMAGE_PROCESSING);
	}

	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);
		image.mkdirs();
		currentPhotoPath = image.getAbsolutePath();
		Log.d("Constraints", "createImageFile: " + currentPhotoPath);
		return image;
	}

	@Override
	public void onGalleryClicked() {
		openGalleryPicker();
		// The picker is launched before the menu is dismissed.
		dialog.dismiss();
	}

	public void openImageProcessing(Uri imageUri) {
		Intent i = new Intent(this, ImageProcessingActivity.class);
		i.putExtra("imageUri", imageUri);
		startActivityForResult(i, RC_EDIT_IMAGE);
	}

	protected void onTextItemAdded(String content, int textColor, String fontName) {
	}

	/**
	 * Prefills the editor with existing values; the result comes back under RC_ADD_TEXT_ITEM and
	 * goes to onTextItemEdited.
	 */
	public void startAddTextItem(String content, String font, int color) {
		Intent addTextItem = new Intent(this, AddTextItemActivity.class);
		addTextItem.putExtra("content", content);
		addTextItem.putExtra("font", font);
		addTextItem.putExtra("color", color);
		startActivityForResult(addTextItem, RC_ADD_TEXT_ITEM);
	}

	/**
	 * Does nothing until onCreate has built the dialog; GONE also removes the hidden option's
	 * space from the menu layout.
	 */
	protected void setToolVisibility(boolean showSticker, boolean showText) {
		if (dialog != null) {
			View stickerView = dialog.findViewById(R.id.stickerView);
			if (showSticker) {
				stickerView.setVisibility(View.VISIBLE);
			} else {
				stickerView.setVisibility(View.GONE);
			}
			View textView = dialog.findViewById(R.id.textView);
			if (showText) {
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
		}
	}

	public void onMultipleImagesPicked(Uri[] uris) {

	}

	@Override
	public void onCameraClicked() {
		startCameraCapture();
		dialog.dismiss();

	}

	protected void onBackgroundSelected(Uri resource) {

	}

	protected void onTextItemEdited(String content, int textColor, String fontName) {

	}

	public void onStickersSelected(Uri[] uris) {
	}

	@Override
	public void onTextClicked() {
	}

	protected void onImageSelected(Uri uri) {

	}

	@Override
	public void onBackgroundClicked() {
	}

	protected void onGalleryImageSelected(Uri uri) {

	}

	@Override
	public void onStickerClicked() {
		openStickerPicker();
		dialog.dismiss();
	}

	@Override
	public void onDialogCancelled() {
	}

	/**
	 * Uses request code 10000, so its result goes to onTextItemAdded rather than onTextItemEdited.
	 */
	public void openAddTextItem() {
		Intent addTextItem = new Intent(this, AddTextItemActivity.class);
		startActivityForResult(addTextItem, 10000);
	}

	public Dialog getDialog() {
		return dialog;
	}

	public void startCameraCapture() {
		// No output Uri is supplied, so the camera returns its image in the result intent's "data"
		// extra.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, RC_CAPTURE_IMAGE);
	}

	/**
	 * Returns null when the file cannot be created; getUriForFile needs the given authority to
	 * match a FileProvider declared for the app.
	 */
	protected Uri createPhotoUri() {
		// Create the File where the photo should go
		File photoFile = null;
		try {
			photoFile = createImageFile();
		} catch (IOException ex) {
			// Error occurred while creating the File
			ex.printStackTrace();
		}

		// Continue only if the File was successfully created
		if (photoFile != null) {

			Uri photoURI = FileProvider.getUriForFile(this,
					"com.zensalin.photocollage", photoFile);
			Log.d("Constraints", "dispatchImageCaptureIntent:photoFileUri: " + photoFile.toString());
			return  photoURI;
		}
		return null;

	}

	public void openBackgroundPicker() {
		Intent i = new Intent(this, DownloadedPackageActivity.class);
		i.putExtra("packageType", "background");
		startActivityForResult(i, RC_GET_BACKGROUND_IMAGE);
	}

	public void openGalleryPicker() {
		try {

			// ACTION_PICK is tried first; any exception while launching it falls back to
			// ACTION_GET_CONTENT, and if that also fails its message is shown as a toast.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, RC_GET_GALLERY_IMAGE);
		} catch (Exception e) {
			e.printStackTrace();
			try {

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, RC_GET_GALLERY_IMAGE);
			} catch (Exception e2) {
				e2.printStackTrace();
				Toast.makeText(this, e2.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void openStickerPicker() {
		Intent i = new Intent(this, DownloadedPackageActivity.class);
		i.putExtra("packageType", "sticker");
		startActivityForResult(i, RC_GET_STICKERS_IMAGE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results are handled; cancelled results are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case RC_CAPTURE_IMAGE: {
					// A new file Uri is created after the capture returns and is passed on with
					// the bitmap and a rotation of 90.
					Uri photoUri = createPhotoUri();
					capturedBitmap = null;
					try {
						Bundle extras = data.getExtras();
						capturedBitmap = (Bitmap) extras.get("data");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// If file creation failed, no processing screen opens and the bitmap remains
					// only in the static field.
					if (photoUri != null) {
						openRotatedImageProcessing(photoUri, capturedBitmap, true);
					}
				}
				break;
				case RC_GET_GALLERY_IMAGE: {
					if (data != null && data.getData() != null) {
						Uri uri = data.getData();
						onGalleryImageSelected(uri);
					}
				}
				break;
				case RC_IMAGE_PROCESSING: {
					// Images returned from processing reach the same hook as gallery picks.
					Uri uri = data.getData();
					onGalleryImageSelected(uri);
				}
				break;
				case RC_GET_BACKGROUND_IMAGE: {
					ArrayList<String> selectedImages = data.getStringArrayListExtra("selectedImages");
					// Only the first returned path becomes the background; a missing or empty list
					// is ignored.
					if (selectedImages != null && selectedImages.size() > 0) {
						File imgFile = new File(selectedImages.get(0));
						onBackgroundSelected(Uri.fromFile(imgFile));
					}
				}
				break;
				case RC_EDIT_IMAGE: {
					Uri uri = data.getData();
					onImageSelected(uri);
				}
				break;
				case RC_GET_STICKERS_IMAGE: {
					ArrayList<String> selectedImages = data.getStringArrayListExtra("selectedImages");
					if (selectedImages != null && selectedImages.size() > 0) {
						// Each returned path becomes a file Uri at the same index; for example,
						// two paths give a two-element array.
						Uri[] selectedUris = new Uri[selectedImages.size()];
						for (int i = 0; i < selectedUris.length; i++) {
							File imgFile = new File(selectedImages.get(i));
							selectedUris[i] = Uri.fromFile(imgFile);
						}
						onStickersSelected(selectedUris);
					}
				}
				break;
				case RC_ADD_TEXT_ITEM: {
					String content = data.getStringExtra("content");
					String fontName = data.getStringExtra("font");
					// A missing color extra falls back to black.
					onTextItemEdited(content, data.getIntExtra("color", Color.BLACK), fontName);
				}
				break;
				case 10000: {
					String content = data.getStringExtra("content");
					String fontName = data.getStringExtra("font");
					onTextItemAdded(content, data.getIntExtra("color", Color.BLACK), fontName);
				}
				break;
				case RC_GET_MANY_STICKERS_IMAGE: {
					ArrayList<String> selectedImages = data.getStringArrayListExtra("selectedImages");
					if (selectedImages != null && selectedImages.size() > 0) {
						Uri[] selectedUris = new Uri[selectedImages.size()];
						for (int i = 0; i < selectedUris.length; i++) {
							File imgFile = new File(selectedImages.get(i));
							selectedUris[i] = Uri.fromFile(imgFile);
						}
						onMultipleImagesPicked(selectedUris);
					}
				}
				break;
				default:
					break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built once per activity with this activity as its action listener; every click callback,
		// getDialog and showDialogAnimated depend on it.
		dialog = new PhotoActionMenu(this, this);
		animatedView = dialog.findViewById(R.id.actionMenu);
		// Loaded once and replayed each time the menu is shown.
		animation = AnimationUtils.loadAnimation(this, R.anim.photo_editor_slide_in_bottom);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	protected void showDialogAnimated() {
		if (animatedView != null) {
			// Started before show so the slide-in plays as the menu appears; skipped when the
			// dialog has no actionMenu view.
			animatedView.startAnimation(animation);
		}
		dialog.show();
	}
}

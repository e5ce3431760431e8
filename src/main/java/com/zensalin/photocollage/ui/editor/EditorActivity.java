/*
 * Collage editor. It shows the chosen template's frames in a MultiTouchView and fills them with
 * gallery images, stickers, text and a background that arrive through BasePhotoActivity callbacks.
 * A tap on an entity opens one of three popups by kind (text, framed image or sticker), and each
 * popup acts on selectedEntity. Save renders the view into a white bitmap and writes it off the
 * main thread. Share reuses the last saved path or saves first, and onImageSaved completes both
 * flows.
 */
package com.zensalin.photocollage.ui.editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.Toast;

import base.common.app.popup.*;
import base.common.app.utils.*;
import com.photofilter.selfiephotoCollageeditoreffect.R;
import com.zensalin.photocollage.model.TemplateItem;
import com.zensalin.photocollage.multitouch.controller.*;
import com.zensalin.photocollage.ui.BasePhotoActivity;
import norvania.photoeditor.utils.GalleryUtils;

public class EditorActivity extends BasePhotoActivity {
	/**
	 * Same object as this, kept for listeners and toasts.
	 */
	Context context;
	/**
	 * Must be set before a save completes, because onImageSaved dismisses it without a null check.
	 */
	ProgressDialog progressDialog;
	MultiTouchView multiTouchView;
	/**
	 * The entity last tapped, set by EntityClickListener before a popup opens; the popup callbacks
	 * act on it.
	 */
	MultiTouchEntity selectedEntity;
	ActionPopup imagePopup, textPopup, stickerPopup;
	/**
	 * Path of the most recent saved file. It stays null until a save completes and is not cleared
	 * by later edits.
	 */
	private String savedPath;
	/**
	 * Set by share so the save completion also shares the image; cleared once used.
	 */
	private boolean shareRequested;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor);
		context = this;
		multiTouchView = findViewById(R.id.multiTouchView);
		// The intent must carry a TemplateItem under template, and its frames become the view's
		// slots.
		multiTouchView.setFrames(((TemplateItem) getIntent().getSerializableExtra("template")).getPhotoItemList());
		multiTouchView.setOnClickListener(new EntityClickListener(this));
		findViewById(R.id.editButton).setOnClickListener(new EditClickListener(this));
		findViewById(R.id.saveButton).setOnClickListener(new SaveClickListener(this));
		findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.clearButton).setOnClickListener(new ClearClickListener(this));
		// Ids 1 and 3 give edit and delete items; stickers get delete only.
		imagePopup = createPopup(new ImageSelectionListener(this), 1, 3);
		textPopup = createPopup(new TextSelectionListener(this), 1, 3);
		stickerPopup = createPopup(new StickerSelectionListener(this), 3);
	}

	private ActionPopup createPopup(ActionPopup.OnActionItemClickListener listener, int... actionIds) {
		ActionPopup popup = new ActionPopup(this);
		for (int actionId : actionIds) {
			// Any id other than 1 gets the delete title.
			popup.addActionItem(new ActionPopupItem(actionId, getString(actionId == 1 ? R.string.edit : R.string.delete)));
		}
		popup.setOnActionItemClickListener(listener);
		popup.setOnDismissListener(new PanelDismissListener(this));
		return popup;
	}

	@Override
	protected void onGalleryImageSelected(Uri uri) {
		// A gallery image goes into the first frame no image holds yet; when every frame is
		// filled, the image is dropped.
		RectF frame = multiTouchView.getEmptyFrame();
		if (frame != null) {
			multiTouchView.addEntity(new ImageEntity(uri, CacheManager.getInstance().getBitmap(this, uri), frame));
		}
	}

	@Override
	protected void onImageSelected(Uri uri) {
		// The replacement keeps the old frame object, so it takes the same slot, but its drag
		// offset starts at zero and it moves to the end of the list, which is drawn on top.
		multiTouchView.removeEntity(selectedEntity);
		multiTouchView.addEntity(new ImageEntity(uri, CacheManager.getInstance().getBitmap(this, uri), ((ImageEntity) selectedEntity).getFrame()));
	}

	@Override
	public void onStickersSelected(Uri[] uris) {
		for (Uri uri : uris) {
			// A null frame makes each sticker a free image sized from the view width.
			multiTouchView.addEntity(new ImageEntity(uri, CacheManager.getInstance().getBitmap(this, uri), null));
		}
	}

	@Override
	protected void onBackgroundSelected(Uri uri) {
		// Set as the view's background drawable, which is drawn beneath the frames and entities.
		multiTouchView.setBackground(new BitmapDrawable(getResources(), CacheManager.getInstance().getBitmap(this, uri)));
	}

	@Override
	protected void onTextItemAdded(String content, int textColor, String fontName) {
		// Empty text adds nothing.
		if (content.length() > 0) {
			multiTouchView.addEntity(new TextEntity(new TextEntityState(content, textColor, fontName)));
		}
	}

	@Override
	protected void onTextItemEdited(String content, int textColor, String fontName) {
		// Empty content leaves the label unchanged. Otherwise the state is swapped and the view is
		// repainted, because setState does not invalidate by itself.
		if (content.length() > 0) {
			((TextEntity) selectedEntity).setState(new TextEntityState(content, textColor, fontName));
			multiTouchView.refresh();
		}
	}

	@Override
	public void onTextClicked() {
		openAddTextItem();
		// Closes the action dialog after the text flow has started.
		getDialog().dismiss();
	}

	@Override
	public void onBackgroundClicked() {
		openBackgroundPicker();
		getDialog().dismiss();
	}

	void showTextEditor(String text, int textColor, String fontName) {
		// Note the argument order here: font comes before color, unlike this method's parameters.
		startAddTextItem(text, fontName, textColor);
	}

	void editSelectedImage() {
		openImageProcessing(((ImageEntity) selectedEntity).getUri());
	}

	void deleteSelectedImage() {
		multiTouchView.removeEntity(selectedEntity);
	}

	void onEditClicked() {
		showDialogAnimated();
	}

	void onSaveClicked() {
		// Renders at the view's current pixel size. The bitmap is filled white first, so areas
		// with no background save as white instead of transparent.
		Bitmap bitmap = Bitmap.createBitmap(multiTouchView.getWidth(), multiTouchView.getHeight(), Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		// draw includes the background as well as onDraw's frames and entities.
		multiTouchView.draw(new Canvas(bitmap));
		// Written on the thread pool so the main thread and the serial AsyncTask queue are not
		// blocked.
		new SaveBitmapTask(this, bitmap).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	void onShareClicked() {
		shareRequested = true;
		// With no earlier save, share waits for the save to finish; onImageSaved then shares
		// because shareRequested is set.
		if (savedPath == null) {
			onSaveClicked();
		} else {
			// Posted, so an already saved file goes through the same completion path on a later
			// turn of the main loop.
			multiTouchView.post(new ImageSavedRunnable(this, savedPath));
		}
	}

	void onImageSaved(String path) {
		progressDialog.dismiss();
		savedPath = path;
		Toast.makeText(context, path, Toast.LENGTH_LONG).show();
		if (shareRequested) {
			shareRequested = false;
			GalleryUtils.shareImage(path, context);
		}
	}
}

/**
 * Runs when MultiTouchView calls performClick after a tap. That happens only when the touch began
 * on an entity, so selectedEntity is non-null here.
 */
class EntityClickListener implements View.OnClickListener {
	final EditorActivity editor;

	EntityClickListener(final EditorActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.selectedEntity = editor.multiTouchView.getTouchedEntity();
		if (editor.selectedEntity instanceof TextEntity) {
			editor.textPopup.show(v);
		} else if (((ImageEntity) editor.selectedEntity).getFrame() != null) {
			editor.imagePopup.show(v);
		} else {
			editor.stickerPopup.show(v);
		}
	}
}

class ClearClickListener implements View.OnClickListener {
	final EditorActivity editor;

	ClearClickListener(final EditorActivity editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// Confirm dialog titled with the app name; PanelListener receives the yes or no result.
		DialogUtils.showConfirmDialog(editor, R.string.app_name, R.string.clear_all, new PanelListener(editor));
	}
}

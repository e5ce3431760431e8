/*
 * Dialog listing the editor's add actions: gallery, camera, sticker, text and background. One
 * click handler serves all five views and maps the clicked view's id to the matching listener
 * method.
 */
package lib.photo.collage.action;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.photofilter.selfiephotoCollageeditoreffect.R;

public class PhotoActionMenu extends Dialog implements View.OnClickListener {
	public interface PhotoActionListener {
		void onGalleryClicked();

		void onCameraClicked();

		void onStickerClicked();

		void onTextClicked();

		void onBackgroundClicked();

		void onDialogCancelled();
	}

	private final PhotoActionListener listener;

	public PhotoActionMenu(Context context, PhotoActionListener listener) {
		super(context);
		this.listener = listener;
		// The layout must be set before the findViewById calls below; without it they would return
		// null.
		setContentView(R.layout.photo_action_menu);
		findViewById(R.id.galleryView).setOnClickListener(this);
		findViewById(R.id.cameraView).setOnClickListener(this);
		findViewById(R.id.stickerView).setOnClickListener(this);
		findViewById(R.id.textView).setOnClickListener(this);
		findViewById(R.id.backgroundView).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.galleryView) {
			listener.onGalleryClicked();
		} else if (id == R.id.cameraView) {
			listener.onCameraClicked();
		} else if (id == R.id.stickerView) {
			listener.onStickerClicked();
		} else if (id == R.id.textView) {
			listener.onTextClicked();
		} else {
			// Any id not matched above goes here, and among the registered views that is only
			// backgroundView.
			listener.onBackgroundClicked();
		}
	}
}

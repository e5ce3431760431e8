/*
 * Builds two image dialogs: one to pick or take a photo and one to share or delete an image. Both
 * use createDialog, which inflates a layout and attaches one button listener to the given ids.
 * That listener routes each click by view id to whichever of its two callback interfaces the
 * dialog supplied.
 */
package norvania.photoeditor.utils;

import android.app.*;
import android.view.View;

import base.common.app.utils.DialogUtils;
import norvania.photoeditor.R;

public class Dialogs extends DialogUtils
{
	public interface ConfirmListener extends DialogUtils.ConfirmListener
	{
	}

	public interface ImagePickListener
	{
		void onPickImage();

		void onTakePhoto();
	}

	public interface DialogActionListener
	{
		void onShareImage();

		void onDeleteImage();
	}

	/**
	 * Every id in buttons must exist in the layout, or findViewById returns null and the call
	 * throws; nothing here dismisses the dialog after a click.
	 */
	private static Dialog createDialog(Activity activity, int layout, boolean cancelOnTouchOutside, DialogButtonListener listener, int... buttons)
	{
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		for (int button : buttons)
		{
			dialog.findViewById(button).setOnClickListener(listener);
		}
		return dialog;
	}

	public static Dialog createAddImageDialog(Activity activity, ImagePickListener listener, boolean cancelOnTouchOutside)
	{
		// Only the pick listener is set, so only the pick and take-photo buttons may reach this
		// listener.
		return createDialog(activity, R.layout.photo_editor_dialog_add_image, cancelOnTouchOutside,
				new DialogButtonListener(listener, null), R.id.pickButton, R.id.takePhotoButton);
	}

	public static Dialog createEditImageDialog(Activity activity, DialogActionListener listener, boolean cancelOnTouchOutside)
	{
		// Only the action listener is set, so only the share and delete buttons may reach this
		// listener.
		return createDialog(activity, R.layout.photo_editor_dialog_edit_image, cancelOnTouchOutside,
				new DialogButtonListener(null, listener), R.id.shareButton, R.id.deleteButton);
	}
}

class DialogButtonListener implements View.OnClickListener
{
	final Dialogs.ImagePickListener pickListener;
	final Dialogs.DialogActionListener actionListener;

	DialogButtonListener(Dialogs.ImagePickListener pickListener, Dialogs.DialogActionListener actionListener)
	{
		this.pickListener = pickListener;
		this.actionListener = actionListener;
	}

	@Override
	public void onClick(View v)
	{
		// Any id not matched above, not just deleteButton, is handled as a delete.
		int id = v.getId();
		if (id == R.id.pickButton)
		{
			pickListener.onPickImage();
		}
		else if (id == R.id.takePhotoButton)
		{
			pickListener.onTakePhoto();
		}
		else if (id == R.id.shareButton)
		{
			actionListener.onShareImage();
		}
		else
		{
			actionListener.onDeleteImage();
		}
	}
}

/*
 * Opens a confirm dialog when the uninstall view is tapped. It passes itself to
 * ConfirmUninstallListener so that listener can reach the detail activity and hide this view after
 * confirmation.
 */
package norvania.photoeditor.ui.activity;

import android.view.View;

import norvania.photoeditor.R;
import norvania.photoeditor.utils.Dialogs;

class UninstallClickListener implements View.OnClickListener {
	final StoreItemDetailActivity activity;
	final View view;

	UninstallClickListener(StoreItemDetailActivity detailActivity, View view) {
		this.activity = detailActivity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Dialogs.showConfirmDialog(activity, R.string.photo_editor_app_name, R.string.photo_editor_confirm_uninstall, new ConfirmUninstallListener(this));
	}
}

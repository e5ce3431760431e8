/*
 * Handles the answer to an uninstall confirmation. On confirm it looks up the package record for
 * the detail screen's item, removes it if one exists, then resets the item's status, hides the
 * view and refreshes the screen; cancel does nothing.
 */
package norvania.photoeditor.ui.activity;

import android.view.View;

import norvania.photoeditor.model.ItemPackageInfo;
import norvania.photoeditor.utils.Dialogs.ConfirmListener;
import norvania.photoeditor.utils.ItemPackageUtils;
import norvania.photoeditor.data.loader.PackageInfoLoader;

class ConfirmUninstallListener implements ConfirmListener {
	final UninstallClickListener holder;

	ConfirmUninstallListener(UninstallClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onConfirm() {
		PackageInfoLoader loader = new PackageInfoLoader(holder.activity);
		ItemPackageInfo packageInfo = loader.findPackageInfo(holder.activity.item.getPackageId());
		if (packageInfo != null) {
			ItemPackageUtils.removePackage(holder.activity, packageInfo);
		}
		// This runs whether or not a package record was found, so the status and view change in
		// both cases.
		holder.activity.item.setStatus(0);
		holder.view.setVisibility(View.GONE);
		holder.activity.updateStatus(holder.activity.item.getStatus());
	}

	@Override
	public void onCancel() {
	}
}

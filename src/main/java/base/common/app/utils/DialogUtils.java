/*
 * Shows a yes/no AlertDialog built from string resource ids and routes the pressed button to a
 * two-method listener.
 */
package base.common.app.utils;

import android.app.AlertDialog;
import android.content.*;

public class DialogUtils {
	public interface ConfirmListener {
		void onConfirm();

		void onCancel();
	}

	public static void showConfirmDialog(Context context, int title, int message, ConfirmListener listener) {
		ConfirmClickListener clickListener = new ConfirmClickListener(listener);
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.yes, clickListener)
				.setNegativeButton(android.R.string.no, clickListener)
				.show();
	}
}

/**
 * One instance serves both buttons and tells them apart by the which argument.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
	final DialogUtils.ConfirmListener listener;

	ConfirmClickListener(DialogUtils.ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button other than the positive one, here only the negative one, counts as cancel.
		// Closing the dialog without pressing a button does not reach this method.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}

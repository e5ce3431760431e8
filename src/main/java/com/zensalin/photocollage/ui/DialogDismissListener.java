/*
 * Click handler that dismisses the dialog given at construction, so a button inside that dialog
 * can close it.
 */
package com.zensalin.photocollage.ui;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogDismissListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

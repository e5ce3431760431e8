/*
 * Click handler that forwards the tap to the editor activity's onShareClicked.
 */
package com.zensalin.photocollage.ui.editor;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final EditorActivity editor;

    ShareClickListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.onShareClicked();
    }
}

/*
 * Click handler that forwards the tap to the editor activity's onSaveClicked.
 */
package com.zensalin.photocollage.ui.editor;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final EditorActivity editor;

    SaveClickListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.onSaveClicked();
    }
}

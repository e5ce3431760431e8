/*
 * Click handler that forwards the tap to the editor activity's onEditClicked.
 */
package com.zensalin.photocollage.ui.editor;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final EditorActivity editor;

    EditClickListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.onEditClicked();
    }
}

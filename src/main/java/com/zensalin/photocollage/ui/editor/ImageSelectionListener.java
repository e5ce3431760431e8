/*
 * Handles the framed-image popup: it closes the popup, then edits or deletes the entity the editor
 * has selected, according to the action id.
 */
package com.zensalin.photocollage.ui.editor;

import base.common.app.popup.ActionPopup;

class ImageSelectionListener implements ActionPopup.OnActionItemClickListener {
    final EditorActivity editor;

    ImageSelectionListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(ActionPopup dialog, int position, int type) {
        editor.imagePopup.getActionItem(position);
        // Dismissed first, so the popup is gone before the edit screen opens or the entity is
        // removed.
        editor.imagePopup.dismiss();

        // Type 3 deletes the selected image and type 1 edits it. Other types only close the popup.
        if (type == 3) {
            editor.deleteSelectedImage();
        } else if (type == 1) {
            editor.editSelectedImage();
        }
    }
}

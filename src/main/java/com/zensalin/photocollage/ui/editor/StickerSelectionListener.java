/*
 * Handles a tap in the editor's sticker popup. It closes the popup, and when the item type is 3 it
 * removes the currently selected entity from the multi-touch view. Any other type only closes the
 * popup.
 */
package com.zensalin.photocollage.ui.editor;

import base.common.app.popup.ActionPopup;

class StickerSelectionListener implements ActionPopup.OnActionItemClickListener {
    final EditorActivity editor;

    StickerSelectionListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(ActionPopup dialog, int position, int type) {
        editor.stickerPopup.getActionItem(position);
        editor.stickerPopup.dismiss();

        if (type == 3) {
            editor.multiTouchView.removeEntity(editor.selectedEntity);
        }
    }
}

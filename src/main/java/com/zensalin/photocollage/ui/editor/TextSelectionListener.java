/*
 * Handles a tap in the editor's text popup. The popup is closed first, then type 3 removes the
 * selected entity and type 1 opens the text editor filled in from that entity's state.
 */
package com.zensalin.photocollage.ui.editor;

import base.common.app.popup.ActionPopup;

import com.zensalin.photocollage.multitouch.controller.TextEntity;
import com.zensalin.photocollage.multitouch.controller.TextEntityState;

class TextSelectionListener implements ActionPopup.OnActionItemClickListener {
    final EditorActivity editor;

    TextSelectionListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(ActionPopup dialog, int position, int type) {
        editor.textPopup.getActionItem(position);
        editor.textPopup.dismiss();

        if (type == 3) {
            editor.multiTouchView.removeEntity(editor.selectedEntity);
        } else if (type == 1) {
            // Because of the instanceof check, type 1 does nothing unless the selected entity is a
            // TextEntity, and the cast below cannot fail.
            if (editor.selectedEntity instanceof TextEntity) {
                TextEntityState textEntityState = ((TextEntity) editor.selectedEntity).getState();
                // The current text, color and font name are passed so the editor opens showing the
                // entity as it is now.
                editor.showTextEditor(textEntityState.getText(), textEntityState.getTextColor(), textEntityState.getFontName());
            }
        }
    }
}

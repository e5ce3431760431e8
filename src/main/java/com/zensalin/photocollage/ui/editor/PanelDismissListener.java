/*
 * Dismiss callback for an editor popup. Its onDismiss is empty, so closing the popup triggers
 * nothing further.
 */
package com.zensalin.photocollage.ui.editor;

import base.common.app.popup.ActionPopup;

class PanelDismissListener implements ActionPopup.OnDismissListener {
    final EditorActivity editor;

    PanelDismissListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss() {

    }
}

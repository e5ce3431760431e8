/*
 * Confirm-dialog callbacks for the editor. Cancel does nothing, while confirm clears the shared
 * CacheManager, removes every entity from the multi-touch view and refreshes it.
 */
package com.zensalin.photocollage.ui.editor;

import base.common.app.utils.CacheManager;
import base.common.app.utils.DialogUtils;

class PanelListener implements DialogUtils.ConfirmListener {
    final EditorActivity editor;

    PanelListener(final EditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        CacheManager.getInstance().clear();
        editor.multiTouchView.clearEntities();
        editor.multiTouchView.refresh();
    }
}

/*
 * Dismiss callback for the template activity's popup. onDismiss is empty, so closing the popup
 * leaves the current filter unchanged.
 */
package com.zensalin.photocollage.ui;

import base.common.app.popup.ActionPopup;

class TemplateDismissListener implements ActionPopup.OnDismissListener {
    final TemplateActivity activity;

    TemplateDismissListener(final TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}

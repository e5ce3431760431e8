/*
 * Click handler that shows the activity's frame-count popup against frameCountView, where a photo
 * count filter is picked.
 */
package com.zensalin.photocollage.ui;

import android.view.View;

class TemplateButtonListener implements View.OnClickListener {
    final TemplateActivity activity;

    TemplateButtonListener(final TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.frameCountPopup.show(activity.frameCountView);
    }
}

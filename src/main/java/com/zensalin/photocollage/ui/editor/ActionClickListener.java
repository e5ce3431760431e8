/*
 * Click handler that shows the fragment's loading view and then switches it to page 2 through
 * showPage.
 */
package com.zensalin.photocollage.ui.editor;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final CollageAdFragment fragment;

    ActionClickListener(final CollageAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.show();
        fragment.showPage(2);
    }
}

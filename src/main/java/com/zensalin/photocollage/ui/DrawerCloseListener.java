/*
 * Click handler that closes the start-side navigation drawer and then passes control to the
 * activity's handleDrawerAction.
 */
package com.zensalin.photocollage.ui;

import android.view.Gravity;
import android.view.View;

class DrawerCloseListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerCloseListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.handleDrawerAction();
    }
}

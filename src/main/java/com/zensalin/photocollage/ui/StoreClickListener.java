/*
 * Click handler for the store drawer entry. It closes the drawer, removes every view from the
 * activity's container, sets the title to the store string and asks the activity to show the
 * store.
 */
package com.zensalin.photocollage.ui;

import android.view.Gravity;
import android.view.View;

import com.photofilter.selfiephotoCollageeditoreffect.R;

class StoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    StoreClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        activity.container.removeAllViews();

        activity.title = activity.getString(R.string.store);
        activity.getSupportActionBar().setTitle(activity.title);
        activity.showStore();
    }
}

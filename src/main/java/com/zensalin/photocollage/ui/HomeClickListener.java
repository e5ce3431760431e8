/*
 * Click handler for the home drawer entry. It closes the drawer, sets both the shared title field
 * and the action bar title to the home string, then asks the activity to show its home content.
 */
package com.zensalin.photocollage.ui;

import android.view.Gravity;
import android.view.View;

import com.photofilter.selfiephotoCollageeditoreffect.R;

class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);

        activity.title = activity.getString(R.string.home);
        activity.getSupportActionBar().setTitle(activity.title);
        activity.showHome();
    }
}

/*
 * Click handler that closes the drawer and opens the store listing for com.example.photoeditor
 * through a market URI, so the user can rate it.
 */
package com.zensalin.photocollage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.photofilter.selfiephotoCollageeditoreffect.R;

class RateAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateAppClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);

        try {
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("market://details?id=" + "com.example.photoeditor"));
            // If no app handles market URIs, startActivity throws ActivityNotFoundException. The
            // broad catch turns that into a short toast rather than a crash.
            activity.startActivity(rateIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}

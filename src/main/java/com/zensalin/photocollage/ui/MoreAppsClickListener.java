/*
 * Click handler that closes the drawer and tries to open a store listing through a market URI. If
 * no installed app can take the intent, startActivity throws and a short app_not_found toast is
 * shown instead of a crash.
 */
package com.zensalin.photocollage.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.photofilter.selfiephotoCollageeditoreffect.R;

class MoreAppsClickListener implements View.OnClickListener {
    final MainActivity activity;

    MoreAppsClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);

        try {
            final Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
            moreAppsIntent.setData(Uri.parse("market://details?id=" + "com.example.photocollagepro"));
            moreAppsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(moreAppsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}

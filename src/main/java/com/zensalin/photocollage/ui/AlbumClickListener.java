/*
 * Handles a tap on the album entry of the navigation drawer. It closes the drawer, sets the action
 * bar title to the album string, and swaps an AlbumFragment into the frame container.
 */
package com.zensalin.photocollage.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;

import com.zensalin.photocollage.ui.editor.AlbumFragment;
import com.photofilter.selfiephotoCollageeditoreffect.R;

class AlbumClickListener implements View.OnClickListener {
    final MainActivity activity;

    AlbumClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(Gravity.START);
        // The title is kept on the activity's shared title field as well as on the action bar, so
        // the two stay the same.
        activity.title = activity.getString(R.string.album);
        activity.getSupportActionBar().setTitle(activity.title);

        Fragment createdCollageFragment = new AlbumFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in frame_container, so repeated taps leave only one
        // there. The tag lets findFragmentByTag locate it later.
        fragmentTransaction.replace(R.id.frame_container, createdCollageFragment,
                "CreatedCollageFragment");
        fragmentTransaction.commit();
    }
}

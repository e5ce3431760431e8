/*
 * Ad listener for the fragment's native ad. When loading fails, it hides the loading view if it is
 * showing and logs one fixed message whatever the error code.
 */
package com.zensalin.photocollage.ui.editor;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdLoadFailedListener extends AdListener {
    final CollageAdFragment fragment;

    AdLoadFailedListener(CollageAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (fragment.loadingView.isShowing()) {
            fragment.loadingView.hide();
        }
        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                + " load another.");
    }
}

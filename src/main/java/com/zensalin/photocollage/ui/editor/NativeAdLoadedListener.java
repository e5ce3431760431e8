/*
 * Receives a loaded native ad for the fragment. It destroys the previous ad, stores the new one on
 * the fragment, and inflates the ad_unified layout for the fragment to fill. It then puts that
 * view in the placeholder scroll view and hides the loading view if it is showing.
 */
package com.zensalin.photocollage.ui.editor;

import android.widget.ScrollView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.photofilter.selfiephotoCollageeditoreffect.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CollageAdFragment fragment;

    NativeAdLoadedListener(final CollageAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // You must call destroy on old ads when you are done with them,
        // otherwise you will have a memory leak.
        if (fragment.nativeAd != null) {
            fragment.nativeAd.destroy();
        }
        // The fragment field now owns this ad, so the next load destroys it at the check above.
        fragment.nativeAd = unifiedNativeAd;
        ScrollView placeholder = fragment.getActivity().findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) fragment.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        fragment.populateNativeAdView(unifiedNativeAd, adView);
        // The old children are removed first because a ScrollView may host only one direct child
        // and throws if a second is added.
        placeholder.removeAllViews();
        placeholder.addView(adView);

        if (fragment.loadingView.isShowing()) {
            fragment.loadingView.hide();
        }
    }
}

// Stand-in for Google Mobile Ads' native AdLoader: loads a plain native ad on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.*;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader implements Runnable {
	UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
	AdListener listener;

	/**
	 * Unlike the library, this never requests an ad and ignores the ad unit id; it only posts a
	 * fixed result.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		if (AdRequest.failLoads) {
			listener.onAdFailedToLoad(3);
		} else {
			nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
		}
	}

	public static class Builder extends AdLoader {
		public Builder(Context context, String adUnitId) {}

		public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
			nativeAdListener = listener;
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			this.listener = listener;
			return this;
		}

		public AdLoader build() {
			return this;
		}
	}
}

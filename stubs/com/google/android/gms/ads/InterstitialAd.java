// Stand-in for Google Mobile Ads' InterstitialAd: loads, and closes once shown, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.*;

public class InterstitialAd implements Runnable {
	private AdListener listener;
	private boolean loaded, showing;

	public InterstitialAd(Context context) {}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Unlike the library, the close follows without user action, and a reload starts on its own.
	 */
	public void show() {
		showing = true;
		listener.onAdOpened();
		loadAd(null);
	}

	@Override
	public void run() {
		loaded = !showing && !AdRequest.failLoads;
		if (showing) {
			showing = false;
			listener.onAdClosed();
		} else if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(3);
		}
	}
}

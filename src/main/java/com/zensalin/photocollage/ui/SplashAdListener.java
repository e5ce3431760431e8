/*
 * Tracks interstitial ad events for the splash screen: it records in splashscreen.adLoaded whether
 * an ad is ready, and when an ad closes it opens MainActivity once, guarded by the activity's
 * launchMain flag, then requests another ad.
 */
package com.zensalin.photocollage.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.zensalin.photocollage.ui.splashscreen.SplashAdHolder;

class SplashAdListener extends AdListener {

	final SplashAdHolder owner;

	SplashAdListener(final SplashAdHolder owner_) {
		owner = owner_;
	}

	@Override
	public void onAdFailedToLoad(final int errorCode) {
		splashscreen.adLoaded = false;
	}

	@Override
	public void onAdClosed() {
		if (owner.activity.launchMain) {
			// Clearing the flag first keeps a later close from opening MainActivity again.
			owner.activity.launchMain = false;
			final Intent intent = new Intent(owner.activity, MainActivity.class);
			owner.activity.startActivity(intent);
		}

		// Each close starts a new request, whose outcome then sets adLoaded through onAdLoaded or
		// onAdFailedToLoad.
		splashscreen.interstitialAd
				.loadAd(new AdRequest.Builder().build());

	}

	@Override
	public void onAdLeftApplication() {

	}

	@Override
	public void onAdLoaded() {
		splashscreen.adLoaded = true;

	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdClicked() {
	}

}

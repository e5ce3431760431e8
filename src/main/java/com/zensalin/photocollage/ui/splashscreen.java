/*
 * Start screen that loads an interstitial ad on creation and shows it from the start button if it
 * is ready. adLoaded and interstitialAd are static, so they are shared across instances and set
 * through the holder and its listener. launchMain records that the ad is being shown, and
 * startMainActivity then skips starting MainActivity.
 */
package com.zensalin.photocollage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.*;
import com.photofilter.selfiephotoCollageeditoreffect.R;

public class splashscreen extends AppCompatActivity {
	static boolean adLoaded;
	static InterstitialAd interstitialAd;
	SplashAdHolder adHelper;
	boolean launchMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		findViewById(R.id.startButton).setOnClickListener(new SplashClickListener(this));
		adHelper = new SplashAdHolder(this);
	}

	void startMainActivity() {
		// Skipped once the ad has been shown, so MainActivity is not opened from here while the ad
		// is up.
		if (!launchMain) {
			startActivity(new Intent(this, MainActivity.class));
		}
	}

	static class SplashAdHolder {
		final splashscreen activity;

		SplashAdHolder(splashscreen activity) {
			this.activity = activity;
			// Each new holder replaces the shared static ad and starts a fresh load.
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdListener(new SplashAdListener(this));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}

		void handleClick() {
			// Both checks must pass; otherwise the click does nothing here.
			if (adLoaded && interstitialAd.isLoaded()) {
				activity.launchMain = true;
				interstitialAd.show();
			}
		}
	}
}

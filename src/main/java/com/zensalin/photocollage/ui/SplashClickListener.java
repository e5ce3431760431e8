/*
 * Click handler that calls the splashscreen's adHelper.handleClick first, then startMainActivity.
 */
package com.zensalin.photocollage.ui;

import android.view.View;

class SplashClickListener implements View.OnClickListener {

	final splashscreen activity;

	SplashClickListener(splashscreen activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adHelper.handleClick();
		activity.startMainActivity();
	}
}

/*
 * Runnable that calls finishAffinity on the given finish activity when it runs.
 */
package com.zensalin.photocollage.ui;

class FinishAffinityRunnable implements Runnable {

	final finish activity;

	FinishAffinityRunnable(finish activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishAffinity();
	}
}

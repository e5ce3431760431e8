/*
 * Closes the app after a one-second delay posted to a main-thread Handler; the runnable receives
 * this activity.
 */
package com.zensalin.photocollage.ui;

import android.os.*;
import android.support.v7.app.AppCompatActivity;

public class finish extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().postDelayed(new FinishAffinityRunnable(this), 1000);
	}
}

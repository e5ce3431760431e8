/*
 * Reusable click listener that starts the given activity class with an explicit intent from the
 * stored context, so several buttons can open screens without a listener class of their own.
 */
package com.zensalin.photocollage.ui;

import android.content.*;
import android.view.View;

public class StartActivityClickListener implements View.OnClickListener {
	final Context context;
	final Class<?> activityClass;

	public StartActivityClickListener(final Context context, final Class<?> activityClass) {
		this.context = context;
		this.activityClass = activityClass;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(context, activityClass));
	}
}

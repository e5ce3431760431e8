// Stand-in for Google Mobile Ads' UnifiedNativeAdView: a plain frame for the ad's views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout, with no ad binding.
 */
public class UnifiedNativeAdView extends FrameLayout {
	public UnifiedNativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

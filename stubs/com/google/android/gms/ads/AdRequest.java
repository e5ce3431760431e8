// Stand-in for Google Mobile Ads' AdRequest: a plain request; only a test's call makes loads fail.
package com.google.android.gms.ads;

public class AdRequest {
	static boolean failLoads;

	/**
	 * Not in the library; it makes later stub loads fail.
	 */
	public static void setFailLoads(boolean fail) {
		failLoads = fail;
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

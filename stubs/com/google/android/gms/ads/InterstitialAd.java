/*
 * Stand-in for the ad service's interstitial (com.google.android.gms.ads.InterstitialAd): it holds
 * the members TopActivity calls, loads nothing and shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * This body is empty, so no AdListener callback ever fires, unlike the real loadAd, which
	 * reports a loaded or failed ad.
	 */
	public void loadAd(AdRequest request) {
	}
}

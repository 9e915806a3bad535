/*
 * Stand-in for the ad service's request (com.google.android.gms.ads.AdRequest and its Builder):
 * it carries nothing, as no ad is ever fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

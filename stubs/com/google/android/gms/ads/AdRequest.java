// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves. Only what the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

// Stand-in for Google Mobile Ads' AdListener, which no registry here serves. Only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}

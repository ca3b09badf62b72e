// Stand-in for the Google Mobile Ads interstitial under its obfuscated names.
package com.google.android.gms.ads;

import android.content.Context;

public class f extends InterstitialAd {

	public f(Context context) {
		super(context);
	}

	public void a(String adUnitId) {
		setAdUnitId(adUnitId);
	}

	public void a(AdListener adListener) {
		setAdListener(adListener);
	}

	public void a(d request) {
		loadAd(request);
	}
}

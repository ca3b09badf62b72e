// Stand-in for the Google Mobile Ads request builder under its obfuscated name: a() gives the request.
package com.google.android.gms.ads;

public class d extends AdRequest {

	public d a() {
		return this;
	}
}

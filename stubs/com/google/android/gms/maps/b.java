// Stand-in for the Google Maps camera update factory under its obfuscated name.
package com.google.android.gms.maps;

public class b {

	public static com.google.android.gms.maps.model.c a(com.google.android.gms.maps.model.c position) {
		return position;
	}
}

// Stand-in for the Google Maps map under its obfuscated name: it keeps its markers and camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c {
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public com.google.android.gms.maps.model.c camera;
	private final UiSettings uiSettings = new UiSettings();

	public void a(int mapType) {
	}

	public UiSettings n() {
		return uiSettings;
	}

	public void f() {
		markers.clear();
	}

	public void a(MarkerOptions marker) {
		markers.add(marker);
	}

	public void b(com.google.android.gms.maps.model.c update) {
		camera = update;
	}

	public static class UiSettings {
		public void a(boolean enabled) {
		}

		public void b(boolean enabled) {
		}

		public void f(boolean enabled) {
		}

		public void h(boolean enabled) {
		}
	}
}

// Stand-in for the Google Maps map: it keeps its markers and camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public CameraUpdate camera;
	private final UiSettings uiSettings = new UiSettings();

	public void setMapType(int mapType) {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void clear() {
		markers.clear();
	}

	public void addMarker(MarkerOptions marker) {
		markers.add(marker);
	}

	/**
	 * Stores the update without animating, unlike Google Maps, which moves the visible camera.
	 */
	public void animateCamera(CameraUpdate update) {
		camera = update;
	}

	public static class UiSettings {
		public void setZoomControlsEnabled(boolean enabled) {
		}

		public void setCompassEnabled(boolean enabled) {
		}

		public void setZoomGesturesEnabled(boolean enabled) {
		}

		public void setRotateGesturesEnabled(boolean enabled) {
		}
	}
}

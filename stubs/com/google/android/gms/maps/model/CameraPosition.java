// Stand-in for the Google Maps camera position and its builder.
package com.google.android.gms.maps.model;

public class CameraPosition {
	public LatLng target;
	public float zoom;

	public static class Builder {
		private final CameraPosition position = new CameraPosition();

		public Builder target(LatLng target) {
			position.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			position.zoom = zoom;
			return this;
		}

		/**
		 * Returns one shared mutable instance; the real position is immutable.
		 */
		public CameraPosition build() {
			return position;
		}
	}
}

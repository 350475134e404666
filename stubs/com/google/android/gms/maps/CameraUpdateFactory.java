package com.google.android.gms.maps;

import ac.CameraState;
import geometry.BoundingBox;
import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's camera update factory (the SDK is not served here).
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {}

    /** Looks at point, keeping zoom, tilt and bearing. */
    public static CameraUpdate newLatLng(final GeoPoint2 point) {
        return new CameraUpdate() {
            public CameraState apply(GoogleMap map) {
                CameraState camera = map.getCameraPosition();
                return new CameraState(point, camera.zoom, camera.tilt, camera.bearing);
            }
        };
    }

    /** Fits box into the map's view. */
    public static CameraUpdate newLatLngBounds(final BoundingBox box) {
        return new CameraUpdate() {
            public CameraState apply(GoogleMap map) {
                return map.fit(box, map.view.getWidth(), map.view.getHeight());
            }
        };
    }

    /** Fits box into a view of width x height pixels (usable before the map's view is laid out). */
    public static CameraUpdate newLatLngBounds(final BoundingBox box, final int width, final int height) {
        return new CameraUpdate() {
            public CameraState apply(GoogleMap map) {
                return map.fit(box, width, height);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraState camera) {
        return new CameraUpdate() {
            public CameraState apply(GoogleMap map) {
                return camera;
            }
        };
    }
}

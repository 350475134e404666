package ac;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's camera builder (the SDK is not served here): target, zoom,
 * tilt and bearing, then build() makes the camera.
 */
public final class CameraBuilder {

    private GeoPoint2 target;
    private float zoom;
    private float tilt;
    private float bearing;

    public CameraBuilder target(GeoPoint2 target) {
        this.target = target;
        return this;
    }

    public CameraBuilder zoom(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public CameraBuilder tilt(float tilt) {
        this.tilt = tilt;
        return this;
    }

    public CameraBuilder bearing(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public CameraState build() {
        return new CameraState(target, zoom, tilt, bearing);
    }
}

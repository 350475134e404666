package ac;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's camera builder (the SDK is not served here): a(target),
 * a(zoom), b(tilt), c(bearing), then a() builds the camera.
 */
public final class d_2 {

    private GeoPoint2 target;
    private float zoom;
    private float tilt;
    private float bearing;

    public d_2 a(GeoPoint2 target) {
        this.target = target;
        return this;
    }

    public d_2 a(float zoom) {
        this.zoom = zoom;
        return this;
    }

    public d_2 b(float tilt) {
        this.tilt = tilt;
        return this;
    }

    public d_2 c(float bearing) {
        this.bearing = bearing;
        return this;
    }

    public CameraState a() {
        return new CameraState(target, zoom, tilt, bearing);
    }
}

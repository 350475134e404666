package ac;

import geometry.GeoPoint2;

/**
 * Stand-in for the map SDK's camera (the Google Maps SDK is not served here): the point looked
 * at, zoom, tilt and bearing.
 */
public final class CameraState {

    public final GeoPoint2 target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraState(GeoPoint2 target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}

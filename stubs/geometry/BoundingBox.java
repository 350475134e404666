package geometry;

/**
 * Stand-in for the map SDK's latitude/longitude box (the Google Maps SDK is not served here):
 * the south-west corner in min and the north-east corner in max.
 */
public final class BoundingBox {

    public GeoPoint2 min;
    public GeoPoint2 max;

    /** Takes any two opposite corners and sorts them into min and max. */
    public BoundingBox(GeoPoint2 a, GeoPoint2 b) {
        min = new GeoPoint2(Math.min(a.latitude, b.latitude), Math.min(a.longitude, b.longitude));
        max = new GeoPoint2(Math.max(a.latitude, b.latitude), Math.max(a.longitude, b.longitude));
    }

    /** Grows this box to hold point and returns it. */
    public BoundingBox extend(GeoPoint2 point) {
        min = new GeoPoint2(Math.min(min.latitude, point.latitude), Math.min(min.longitude, point.longitude));
        max = new GeoPoint2(Math.max(max.latitude, point.latitude), Math.max(max.longitude, point.longitude));
        return this;
    }

    public boolean contains(GeoPoint2 point) {
        return point.latitude >= min.latitude && point.latitude <= max.latitude
            && point.longitude >= min.longitude && point.longitude <= max.longitude;
    }
}

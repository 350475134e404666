package geometry;

/**
 * Stand-in for the map SDK's visible region (the Google Maps SDK is not served here): the four
 * corners of the view and the box around them.
 */
public final class CameraPosition {

    public final GeoPoint2 nearLeft;
    public final GeoPoint2 nearRight;
    public final GeoPoint2 farLeft;
    public final GeoPoint2 farRight;
    public final BoundingBox bounds;

    public CameraPosition(GeoPoint2 nearLeft, GeoPoint2 nearRight, GeoPoint2 farLeft,
                          GeoPoint2 farRight, BoundingBox bounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.bounds = bounds;
    }
}

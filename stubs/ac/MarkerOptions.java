package ac;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's marker options (the SDK is not served here): position, icon,
 * draggable and title.
 */
public final class MarkerOptions {

    public GeoPoint2 position;
    public BitmapDescriptor icon;
    public boolean draggable;
    public String title;

    public MarkerOptions position(GeoPoint2 position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable() {
        draggable = true;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}

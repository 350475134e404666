package ac;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's marker options (the SDK is not served here): position, icon,
 * draggable (c()) and title.
 */
public final class j_2 {

    public GeoPoint2 position;
    public b_2 icon;
    public boolean draggable;
    public String title;

    public j_2 a(GeoPoint2 position) {
        this.position = position;
        return this;
    }

    public j_2 a(b_2 icon) {
        this.icon = icon;
        return this;
    }

    public j_2 c() {
        draggable = true;
        return this;
    }

    public j_2 a(String title) {
        this.title = title;
        return this;
    }
}

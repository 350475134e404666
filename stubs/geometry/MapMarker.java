package geometry;

import java.util.List;

/**
 * Stand-in for the map SDK's marker (the Google Maps SDK is not served here), kept in its map's
 * list until remove() removes it.
 */
public final class MapMarker {

    private final List<MapMarker> map;
    private final String id;
    private GeoPoint2 position;
    public final String title;
    public final boolean draggable;
    public ac.BitmapDescriptor icon;
    public float alpha = 1;
    public boolean infoWindowShown;

    public MapMarker(List<MapMarker> map, String id, GeoPoint2 position, String title, boolean draggable) {
        this.map = map;
        this.id = id;
        this.position = position;
        this.title = title;
        this.draggable = draggable;
    }

    public String getId() {
        return id;
    }

    public GeoPoint2 getPosition() {
        return position;
    }

    public void setPosition(GeoPoint2 position) {
        this.position = position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** Sets the icon. */
    public void setIcon(ac.BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** Removes the marker from its map. */
    public void remove() {
        map.remove(this);
    }
}

package geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's polyline (the Google Maps SDK is not served here), kept in its map's
 * list until remove() removes it.
 */
public final class MapPolyline {

    private final List<MapPolyline> map;
    private List<GeoPoint2> points;
    public final int color;

    public MapPolyline(List<MapPolyline> map, List<GeoPoint2> points, int color) {
        this.map = map;
        this.points = new ArrayList<GeoPoint2>(points);
        this.color = color;
    }

    /** A copy of the points. */
    public List<GeoPoint2> getPoints() {
        return new ArrayList<GeoPoint2>(points);
    }

    public void setPoints(List<GeoPoint2> points) {
        this.points = new ArrayList<GeoPoint2>(points);
    }

    /** Removes the polyline from its map. */
    public void remove() {
        map.remove(this);
    }
}

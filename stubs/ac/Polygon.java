package ac;

import java.util.List;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's polygon (the SDK is not served here), kept in its map's list
 * until remove(); isVisible() tells if it is still there.
 * As a region's box it is the region's colour listener: a new download state's colour fills it.
 */
public final class Polygon implements geometry.ColorListener {

    private final List<Polygon> map;
    public final List<GeoPoint2> points;
    public final int strokeColor;
    public final float strokeWidth;
    private int fillColor;

    public Polygon(List<Polygon> map, List<GeoPoint2> points, int strokeColor, float strokeWidth) {
        this.map = map;
        this.points = points;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public void remove() {
        map.remove(this);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    @Override
    public void onColorChanged(int color) {
        setFillColor(color);
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isVisible() {
        return map.contains(this);
    }
}

package ac;

import java.util.List;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's polygon (the SDK is not served here), kept in its map's list
 * until a() removes it; a(colour) sets and b() gives the fill colour, c() tells if it is visible.
 * As a region's box it is the region's colour listener: a new download state's colour fills it.
 */
public final class l_2 implements geometry.ColorListener {

    private final List<l_2> map;
    public final List<GeoPoint2> points;
    public final int strokeColor;
    public final float strokeWidth;
    private int fillColor;

    public l_2(List<l_2> map, List<GeoPoint2> points, int strokeColor, float strokeWidth) {
        this.map = map;
        this.points = points;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public void a() {
        map.remove(this);
    }

    public void a(int color) {
        fillColor = color;
    }

    @Override
    public void onColorChanged(int color) {
        a(color);
    }

    public int b() {
        return fillColor;
    }

    public boolean c() {
        return map.contains(this);
    }
}

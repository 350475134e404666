package ac;

import java.util.ArrayList;
import java.util.List;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's polygon options (the SDK is not served here): points,
 * stroke colour, geodesic and stroke width.
 */
public final class PolygonOptions {

    public final List<GeoPoint2> points = new ArrayList<GeoPoint2>();
    public int strokeColor = 0xFF000000;
    public boolean geodesic;
    public float strokeWidth = 10;

    public PolygonOptions add(GeoPoint2 point) {
        points.add(point);
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public PolygonOptions geodesic() {
        geodesic = true;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}

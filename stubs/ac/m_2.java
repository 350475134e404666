package ac;

import java.util.ArrayList;
import java.util.List;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's polygon options (the SDK is not served here): points,
 * stroke colour, geodesic (c()) and stroke width.
 */
public final class m_2 {

    public final List<GeoPoint2> points = new ArrayList<GeoPoint2>();
    public int strokeColor = 0xFF000000;
    public boolean geodesic;
    public float strokeWidth = 10;

    public m_2 a(GeoPoint2 point) {
        points.add(point);
        return this;
    }

    public m_2 a(int color) {
        strokeColor = color;
        return this;
    }

    public m_2 c() {
        geodesic = true;
        return this;
    }

    public m_2 a(float width) {
        strokeWidth = width;
        return this;
    }
}

package ac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's polyline options (the SDK is not served here): points,
 * geodesic (b()) and colour.
 */
public final class o_2 {

    public final List<GeoPoint2> points = new ArrayList<GeoPoint2>();
    public boolean geodesic;
    public int color = 0xFF000000;

    public o_2 a(GeoPoint2... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public o_2 b() {
        geodesic = true;
        return this;
    }

    public o_2 a(int color) {
        this.color = color;
        return this;
    }
}

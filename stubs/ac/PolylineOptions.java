package ac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's polyline options (the SDK is not served here): points,
 * geodesic and colour.
 */
public final class PolylineOptions {

    public final List<GeoPoint2> points = new ArrayList<GeoPoint2>();
    public boolean geodesic;
    public int color = 0xFF000000;

    public PolylineOptions add(GeoPoint2... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public PolylineOptions geodesic() {
        geodesic = true;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}

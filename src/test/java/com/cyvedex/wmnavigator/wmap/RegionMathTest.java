/*
 * Checks three GeoUtils.RegionMath helpers on hand-built shapes: visibility against a camera's
 * box, point-in-polygon with a concave outline, and radiusOf in metres.
 */
package com.cyvedex.wmnavigator.wmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;

import org.junit.Test;

public class RegionMathTest {

    private static GeoPoint2 p(double lat, double lon) {
        return new GeoPoint2(lat, lon);
    }

    @Test
    public void cellTouchingTheViewIsNotVisible() {
        CameraPosition view = new CameraPosition(p(0, 0), p(0, 2), p(1, 0), p(1, 2), new BoundingBox(p(0, 0), p(1, 2)));
        // The view's box spans latitude 0 to 1 and longitude 0 to 2; this cell meets it only along
        // latitude 1 and the next only along longitude 2, so a shared edge alone does not count.
        assertFalse(GeoUtils.RegionMath.isVisible(new BoundingBox(p(1, 0), p(2, 1)), view));
        assertFalse(GeoUtils.RegionMath.isVisible(new BoundingBox(p(0, 2), p(1, 3)), view));
        // An overlap of only 0.1 degree each way at the corner is enough.
        assertTrue(GeoUtils.RegionMath.isVisible(new BoundingBox(p(0.9, 1.9), p(2, 3)), view));
    }

    @Test
    public void pointInsideOrOutsidePolygon() {
        List<GeoPoint2> notch = List.of(p(0, 0), p(0, 4), p(4, 4), p(4, 0), p(2, 2));
        // The fifth vertex pulls the edge along longitude 0 in to (2, 2), cutting a triangular
        // notch; (1, 3) lies in the solid part while (2, 1) falls inside the notch.
        assertTrue(GeoUtils.RegionMath.isInsidePolygon(p(1, 3), notch));
        assertFalse(GeoUtils.RegionMath.isInsidePolygon(p(2, 1), notch));
        assertFalse(GeoUtils.RegionMath.isInsidePolygon(p(5, 2), notch));
    }

    @Test
    public void radiusIsMetresFromCentreToCorner() {
        // 0.02 degrees of latitude either side of the equator: 0.01 degree is about 1112 m.
        assertEquals(1112, GeoUtils.RegionMath.radiusOf(new BoundingBox(p(-0.01, 0), p(0.01, 0))), 1);
    }
}

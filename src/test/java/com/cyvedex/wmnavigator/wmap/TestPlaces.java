package com.cyvedex.wmnavigator.wmap;

import java.util.ArrayList;
import java.util.List;

/** Builds places as the parsers do, for tests outside wmap. */
public final class TestPlaces {

    /** A place at (lat, lon) with a square outline of half-side d; GeoPoint3 takes lon first. */
    public static Place place(long id, String title, double lat, double lon, double d) {
        List<GeoPoint3> outline = new ArrayList<GeoPoint3>();
        outline.add(new GeoPoint3(lon - d, lat - d, (byte) 0));
        outline.add(new GeoPoint3(lon + d, lat - d, (byte) 0));
        outline.add(new GeoPoint3(lon + d, lat + d, (byte) 0));
        GeoLocation bounds = new GeoLocation(lat + d, lat - d, lon + d, lon - d, lon, lat, (byte) 0);
        return new Place(id, title, "", "", bounds, outline, (byte) 0);
    }
}

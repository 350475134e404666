package com.cyvedex.wmnavigator;

import geometry.MapMarker;
import geometry.MapPolyline;

/**
 * Marker plus the polyline running from it to the next marker.
 */
final class MarkerEntry {
    final GoogleMapFragment fragment;
    MapMarker marker;
    MapPolyline polyline;

    private MarkerEntry(GoogleMapFragment googlemapfragment) {
        fragment = googlemapfragment;
    }

    /**
     * The byte argument is ignored.
     */
    MarkerEntry(GoogleMapFragment googlemapfragment, byte byte0) {
        this(googlemapfragment);
    }
}

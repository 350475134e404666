/*
 * Pairs a map marker with the polyline that GoogleMapMarkerDragListener starts at that marker and
 * ends at the next one.
 */
package com.cyvedex.wmnavigator;

import geometry.MapMarker;
import geometry.MapPolyline;

final class MarkerNode {
    final GoogleMapFragment fragment;
    MapMarker marker;
    MapPolyline polyline;

    MarkerNode(GoogleMapFragment googleMapFragment) {
        fragment = googleMapFragment;
    }
}

package com.google.android.gms.maps;

import geometry.MapMarker;

/**
 * Stand-in for the Google Maps SDK's marker drag listener (the SDK is not served here):
 * onMarkerDragStart at the start of a drag, onMarkerDrag at each move, onMarkerDragEnd at its end.
 */
public interface OnMarkerDragListener {

    void onMarkerDragStart(MapMarker marker);

    void onMarkerDrag(MapMarker marker);

    void onMarkerDragEnd(MapMarker marker);
}

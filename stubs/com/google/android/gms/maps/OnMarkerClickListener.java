package com.google.android.gms.maps;

import geometry.MapMarker;

/**
 * Stand-in for the Google Maps SDK's marker click listener (the SDK is not served here): true
 * when the click was handled, false to let the map show the marker's info window.
 */
public interface OnMarkerClickListener {

    boolean onMarkerClick(MapMarker marker);
}

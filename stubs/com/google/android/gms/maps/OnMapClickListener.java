package com.google.android.gms.maps;

import geometry.GeoPoint2;

/**
 * Stand-in for the Google Maps SDK's map click listener (the SDK is not served here): told the
 * tapped point.
 */
public interface OnMapClickListener {

    void onMapClick(GeoPoint2 point);
}

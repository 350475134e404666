package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK's camera change listener (the SDK is not served here).
 */
public interface OnCameraChangeListener {

    void onCameraChange();
}

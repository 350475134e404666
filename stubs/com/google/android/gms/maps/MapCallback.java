package com.google.android.gms.maps;

/**
 * Stand-in for a Google Maps SDK map callback that the app registers without methods (the SDK is
 * not served here).
 */
public interface MapCallback {
}

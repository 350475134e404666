package com.google.android.gms.maps;

import ac.CameraState;

/**
 * Stand-in for the Google Maps SDK's camera update (the SDK is not served here): the camera it
 * gives a map, from the map's current camera and view size.
 */
public interface CameraUpdate {

    CameraState apply(GoogleMap map);
}

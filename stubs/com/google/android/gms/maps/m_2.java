package com.google.android.gms.maps;

import geometry.MapMarker;

/**
 * Stand-in for the Google Maps SDK's marker drag listener (the SDK is not served here): a at the
 * start of a drag, b at each move, c at its end.
 */
public interface m_2 {

    void a(MapMarker marker);

    void b(MapMarker marker);

    void c(MapMarker marker);
}

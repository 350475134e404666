/*
 * Forwards every camera change to the fragment's notifyViewportChanged, without reading any camera
 * data itself.
 */
package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.OnCameraChangeListener;

final class GoogleMapCameraListener implements OnCameraChangeListener {
    final GoogleMapFragment fragment;
    
    GoogleMapCameraListener(GoogleMapFragment googleMapFragment) {
        fragment = googleMapFragment;
    }

    public final void onCameraChange() {
        fragment.notifyViewportChanged();
    }
}

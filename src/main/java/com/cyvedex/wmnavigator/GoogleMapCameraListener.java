package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.OnCameraChangeListener;

final class GoogleMapCameraListener implements OnCameraChangeListener {
    final GoogleMapFragment fragment;
    
    GoogleMapCameraListener(GoogleMapFragment googlemapfragment) {
        fragment = googlemapfragment;
    }

    /**
     * Reports every viewport change to the fragment.
     */
    public final void onCameraChange() {
        fragment.notifyViewportChanged();
    }
}

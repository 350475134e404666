package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.i_2;

final class GoogleMapCameraListener implements i_2 {
    final GoogleMapFragment fragment;
    
    GoogleMapCameraListener(GoogleMapFragment googlemapfragment) {
        fragment = googlemapfragment;
    }

    /**
     * Reports every viewport change to the fragment.
     */
    public final void a() {
        fragment.notifyViewportChanged();
    }
}

/*
 * Routes map taps by the fragment's toggled flag: in toggled mode the tapped point is added
 * through addPoint, otherwise it goes to mapListener.onMapClick.
 */
package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.OnMapClickListener;

import geometry.GeoPoint2;

final class GoogleMapClickListener implements OnMapClickListener {
    final GoogleMapFragment fragment;
    
    GoogleMapClickListener(GoogleMapFragment googleMapFragment) {
        fragment = googleMapFragment;
    }

    public final void onMapClick(GeoPoint2 geoPoint2) {
        if(fragment.toggled)
            fragment.addPoint(geoPoint2);
        else
            fragment.mapListener.onMapClick(geoPoint2);
    }
}

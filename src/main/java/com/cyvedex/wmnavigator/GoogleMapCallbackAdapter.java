package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.k_2;

/**
 * Holds the fragment for map callbacks; declares no methods itself.
 */
final class GoogleMapCallbackAdapter implements k_2 {
    final GoogleMapFragment fragment;
    
    GoogleMapCallbackAdapter(GoogleMapFragment googlemapfragment) {
        fragment = googlemapfragment;
    }
}

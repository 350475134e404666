/*
 * Holds a reference to the GoogleMapFragment and declares no callback methods of its own.
 */
package com.cyvedex.wmnavigator;

import com.google.android.gms.maps.MapCallback;

final class GoogleMapCallbackAdapter implements MapCallback {
    final GoogleMapFragment fragment;
    
    GoogleMapCallbackAdapter(GoogleMapFragment googleMapFragment) {
        fragment = googleMapFragment;
    }
}

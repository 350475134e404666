/*
 * Dialog click listener for GoogleMapFragment whose onClick does nothing with either the button
 * index or the fragment.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;

final class GoogleMapDialogClickListener implements DialogInterface.OnClickListener {
    final GoogleMapFragment fragment;
    
    GoogleMapDialogClickListener(GoogleMapFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

package com.cyvedex.wmnavigator;

import android.widget.CompoundButton;

final class MapToggleListener
        implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final GoogleMapFragment fragment;

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Inverted: checking the switch passes false and unchecking passes true.
        GoogleMapFragment.setShowGooglePlayWarning(!isChecked);
    }

    MapToggleListener(GoogleMapFragment googlemapfragment)
    {
        fragment = googlemapfragment;
    }
}

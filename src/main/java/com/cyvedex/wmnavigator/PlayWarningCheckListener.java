/*
 * Passes each check change of a compound button to GoogleMapFragment's static
 * setShowGooglePlayWarning, which is called on the class rather than on the stored fragment.
 */
package com.cyvedex.wmnavigator;

import android.widget.CompoundButton;

final class PlayWarningCheckListener
        implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final GoogleMapFragment fragment;

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Inverted: checking the switch passes false and unchecking passes true.
        GoogleMapFragment.setShowGooglePlayWarning(!isChecked);
    }

    PlayWarningCheckListener(GoogleMapFragment googleMapFragment)
    {
        fragment = googleMapFragment;
    }
}

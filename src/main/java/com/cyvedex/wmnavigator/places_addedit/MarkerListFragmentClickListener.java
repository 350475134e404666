package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

/**
 * Click handler that writes the fragment's marker rows to the editor data (its save).
 */
final class MarkerListFragmentClickListener implements View.OnClickListener
{
    final PlaceEdit_MarkerList_Fragment fragment;

    MarkerListFragmentClickListener(PlaceEdit_MarkerList_Fragment instance)
    {
        fragment = instance;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.save();
    }
}

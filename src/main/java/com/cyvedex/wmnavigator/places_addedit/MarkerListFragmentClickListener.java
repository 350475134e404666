package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

/**
 * Click handler that hands its owning fragment to the fragment's static save method.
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
        PlaceEdit_MarkerList_Fragment.save(this.fragment);
    }
}

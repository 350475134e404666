/*
 * Spinner selection listener that writes the chosen position into the marker-list fragment's
 * selected-number label.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;
import android.widget.AdapterView;

final class PositionSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

	PositionSpinnerListener(PlaceEdit_MarkerList_Fragment markerListFragment) {
		fragment = markerListFragment;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int position, long id)
    {
            // Shows the 1-based number, as the rest of the list does.
            fragment.selectedNumberView.setText(Integer.toString(position + 1));
        }

    /**
     * When nothing is selected, the label keeps its last number.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView)
    {
    }

    /**
     * Fragment whose label is written; set once in the constructor.
     */
    final PlaceEdit_MarkerList_Fragment fragment;
}

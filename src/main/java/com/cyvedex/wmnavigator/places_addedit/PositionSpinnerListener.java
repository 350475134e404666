package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;
import android.widget.AdapterView;

final class PositionSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

	PositionSpinnerListener(PlaceEdit_MarkerList_Fragment placeeditmarkerlist_fragment) {
		fragment = placeeditmarkerlist_fragment;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
    {
            // Shows the raw spinner index, so the first entry displays "0".
            fragment.selectedNumberView.setText(Integer.toString(i));
        }

    /**
     * Nothing happens when the selection is cleared; the last number shown stays.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterview)
    {
    }

    final PlaceEdit_MarkerList_Fragment fragment;
}

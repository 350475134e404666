package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

final class MarkerRemoveClickListener implements android.view.View.OnClickListener {

	MarkerRemoveClickListener(PlaceEdit_MarkerList_Fragment markerListFragment) {
		fragment = markerListFragment;
	}

	/**
	 * Removes the marker selected at click time, not at construction: its row, then (through the
	 * listener) its map marker.
	 */
	@Override
	public final void onClick(View view) {
		fragment.removeSelectedMarker();
	}

	final PlaceEdit_MarkerList_Fragment fragment;
}

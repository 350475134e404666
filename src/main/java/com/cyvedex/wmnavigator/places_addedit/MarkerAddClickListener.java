package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;

final class MarkerAddClickListener implements android.view.View.OnClickListener {

	MarkerAddClickListener(PlaceEdit_MarkerList_Fragment placeeditmarkerlist_fragment) {
		fragment = placeeditmarkerlist_fragment;
	}

	/**
	 * Reports whatever index is selected at click time, not at construction.
	 */
	@Override
	public final void onClick(View view) {
		fragment.listener.onMarkerDeleted(fragment.selectedIndex);
	}

	final PlaceEdit_MarkerList_Fragment fragment;
}

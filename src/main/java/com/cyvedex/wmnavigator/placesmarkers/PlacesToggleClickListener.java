/*
 * Each click on the places toggle adds, hides or shows the place list fragment in the lists
 * fragment's container, as the markers toggle does for its list.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.WM_PlaceList_FragmentV2;
import com.cyvedex.wmnavigator.R;

final class PlacesToggleClickListener implements android.view.View.OnClickListener {

	PlacesToggleClickListener(WM_PlacesAndMarkersList_Fragment listsFragment) {
		fragment = listsFragment;
	}

	@Override
	public final void onClick(View view) {
		ToggleButton toggleButton = (ToggleButton)view;
		// Turning places on unchecks the markers toggle; the transaction below runs on every click
		// either way.
		if(toggleButton.isChecked() && fragment.markersToggle.isChecked())
		{
			fragment.markersToggle.setChecked(false);
		}
		{
			FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
			fragment.placesFragment = (WM_PlaceList_FragmentV2) 
					fragment.getFragmentManager().findFragmentByTag(fragment.placesExTag);
			if(fragment.placesFragment == null) {
				fragment.placesFragment = new WM_PlaceList_FragmentV2();
				// add rather than replace, unlike the markers toggle, so a markers fragment
				// already in the container stays.
				fragmentTransaction.add(R.id.container_for_fragment, fragment.placesFragment, fragment.placesExTag);
			} else if(fragment.placesFragment.isVisible()) { 
				fragmentTransaction.hide(fragment.placesFragment); 
				// Hiding pairs with resetAdapter, and showing pairs with loadAdapter, which is
				// called before the show is queued.
				fragment.placesFragment.resetAdapter();
			} else {
				fragment.placesFragment.loadAdapter();
				fragmentTransaction.show(fragment.placesFragment); 
			}	
			fragmentTransaction.commit();
		}
		return;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

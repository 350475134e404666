/*
 * Toggles the markers list in the lists fragment's container. The first click creates it; later
 * clicks alternate between hiding and emptying it and refilling and showing it. Turning it on
 * unchecks the places toggle.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ToggleButton;
import com.cyvedex.wmnavigator.R;

final class MarkersToggleClickListener implements android.view.View.OnClickListener {

	MarkersToggleClickListener(WM_PlacesAndMarkersList_Fragment listsFragment) {
		fragment = listsFragment;
	}

	@Override
	public final void onClick(View view) {
		ToggleButton toggleButton = (ToggleButton)view;
		if(toggleButton.isChecked() && fragment.placesToggle.isChecked())
		    fragment.placesToggle.setChecked(false); 
		  FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
		  // Looked up by tag on each click, so a fragment the manager still holds is reused rather
		  // than added twice.
		  fragment.markersFragment = (WM_MarkersList_Fragment) fragment.getFragmentManager()
		    .findFragmentByTag(fragment.markersTag);
		    if(fragment.markersFragment == null) {
		      fragment.markersFragment = new WM_MarkersList_Fragment();
		      // A new fragment gets the selected place id only through its arguments, which its
		      // onCreate reads.
		      if(fragment.selectedPlaceId != null)
		      {
		        Bundle args = new Bundle();
		        args.putLong("SelectedPlaceID", fragment.selectedPlaceId.longValue());
		        fragment.markersFragment.setArguments(args);
		      }
		      // replace, not add, so any fragment already in the container is removed first.
		      fragmentTransaction.replace(R.id.container_for_fragment, fragment.markersFragment, fragment.markersTag);
		    } else
		    if(fragment.markersFragment.isVisible()) {
		      fragmentTransaction.hide(fragment.markersFragment);
		      // Hiding also drops the adapter, so the list is rebuilt from the map manager when it
		      // is shown again.
		      fragment.markersFragment.clearMarkers();
		    } else {
		      // Must come before selectMarker, which looks the id up in the new adapter.
		      fragment.markersFragment.populateAdapter();;
		      if(fragment.selectedPlaceId != null)
		        fragment.markersFragment.selectMarker(fragment.selectedPlaceId);
		      fragmentTransaction.show(fragment.markersFragment);
		    }
		    fragmentTransaction.commit();
  }

	final WM_PlacesAndMarkersList_Fragment fragment;
}

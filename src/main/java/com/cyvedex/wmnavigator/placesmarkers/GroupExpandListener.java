package com.cyvedex.wmnavigator.placesmarkers;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	/**
	 * No action on expand; the list handles expansion itself.
	 */
	@Override
	public final void onGroupExpand(int groupPosition) {
	}

	GroupExpandListener(WM_PlacesAndMarkersList_Fragment placesandmarkerslist_fragment) {
		fragment = placesandmarkerslist_fragment;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

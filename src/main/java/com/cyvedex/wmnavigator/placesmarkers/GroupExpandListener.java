/*
 * Expand listener for the places list that takes no action; the list expands the group by itself.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	@Override
	public final void onGroupExpand(int groupPosition) {
	}

	GroupExpandListener(WM_PlacesAndMarkersList_Fragment listsFragment) {
		fragment = listsFragment;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

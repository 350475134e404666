/*
 * Group-header click listener for the places list; returning false lets ExpandableListView still
 * expand or collapse the group on each tap.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

	@Override
	public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
		return false;
	}

	GroupClickListener(WM_PlacesAndMarkersList_Fragment listsFragment)
	{
            fragment = listsFragment;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

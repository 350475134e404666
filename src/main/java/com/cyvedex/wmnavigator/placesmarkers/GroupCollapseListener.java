/*
 * Collapse listener for the places list that takes no action; the list collapses the group by
 * itself.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.widget.ExpandableListView;

final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	@Override
	public final void onGroupCollapse(int groupPosition) {
	}

	GroupCollapseListener(WM_PlacesAndMarkersList_Fragment listsFragment) {
		fragment = listsFragment;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

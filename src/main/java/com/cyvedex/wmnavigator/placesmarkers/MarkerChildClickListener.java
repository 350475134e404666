/*
 * Handles taps on a child row of the markers expandable list by checking that row, reading the
 * groups and children shared with the owning fragment.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class MarkerChildClickListener implements ExpandableListView.OnChildClickListener {

	MarkerChildClickListener(WM_PlacesAndMarkersList_Fragment listsFragment) {
		fragment = listsFragment;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		((List) fragment.children.get(fragment.groups.get(groupPosition))).get(childPosition);
		// setItemChecked takes the child's flat position, which counts the rows above it.
		fragment.markersList.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)), true);
		// Returning false does not report the click as handled, so the list's own handling goes
		// on.
		return false;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

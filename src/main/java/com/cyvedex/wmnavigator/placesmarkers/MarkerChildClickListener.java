package com.cyvedex.wmnavigator.placesmarkers;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;

final class MarkerChildClickListener implements ExpandableListView.OnChildClickListener {

	MarkerChildClickListener(WM_PlacesAndMarkersList_Fragment placesandmarkerslist_fragment) {
		fragment = placesandmarkerslist_fragment;
	}

	@Override
	public final boolean onChildClick(ExpandableListView explistview, View view, int groupPosition, int childPosition, long id) {
		((List) fragment.children.get(fragment.groups.get(groupPosition))).get(childPosition);
		// This is a flat position one past the group header: child 0 is checked at position 1.
		fragment.markersList.setItemChecked(childPosition + 1, true);
		return false;
	}

	final WM_PlacesAndMarkersList_Fragment fragment;
}

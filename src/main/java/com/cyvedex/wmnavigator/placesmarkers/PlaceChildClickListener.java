/*
 * Handles a tap on a child of the places expandable list: finds the child's map entry through the
 * fragment's groups and children, passes its place to the activity, and checks the row.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.view.View;
import android.widget.ExpandableListView;

import com.cyvedex.wmnavigator.wmap.RegionEntry;

import java.util.List;
import java.util.Map;

final class  PlaceChildClickListener implements ExpandableListView.OnChildClickListener {

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // groups holds the header keys and children maps each key to its entry list; group 0 is
        // places and group 1 markers, as built in onCreateView.
        Map.Entry node = (Map.Entry) ((List) this.fragment.children.get(this.fragment.groups.get(groupPosition))).get(childPosition);
        this.fragment.listener.onMarkerChosen(((RegionEntry) node.getValue()).place);
        // setItemChecked takes a flat list position, which counts the group headers and the
        // children of expanded groups above the child.
        this.fragment.placesList.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(groupPosition, childPosition)), true);
        // Returning false leaves the click unhandled, so the list's own handling goes on.
        return false;
    }

    PlaceChildClickListener(WM_PlacesAndMarkersList_Fragment listsFragment) {
        this.fragment = listsFragment;
    }

    final WM_PlacesAndMarkersList_Fragment fragment;
}

/*
 * Handles a tap on a row of the markers list: reports the row's place to the activity's listener,
 * then checks the row.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import android.view.View;
import android.widget.AdapterView;

import com.cyvedex.wmnavigator.wmap.RegionEntry;

import java.util.Map;

final class MarkerItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each row is a map entry whose value is a RegionEntry; the place travels in its place
        // field.
        Map.Entry loc = (Map.Entry) this.fragment.listView.getItemAtPosition(position);
        this.fragment.listener.onMarkerSelected(((RegionEntry) loc.getValue()).place);
        this.fragment.listView.setItemChecked(position, true);
    }

    MarkerItemClickListener(WM_MarkersList_Fragment markersListFragment) {
        fragment = markersListFragment;
    }

    final WM_MarkersList_Fragment fragment;
}

/*
 * On a row tap, reads the row item as a Map.Entry whose value is a RegionEntry. It passes that
 * entry's place to the fragment's listener and marks the row checked.
 */
package com.cyvedex.wmnavigator;

import android.view.View;
import android.widget.AdapterView;

import com.cyvedex.wmnavigator.wmap.RegionEntry;

import java.util.Map;

final class PlaceListClickListener implements AdapterView.OnItemClickListener {
    final WM_PlaceList_FragmentV2 fragment;
    
    PlaceListClickListener(WM_PlaceList_FragmentV2 fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Map.Entry entry = (Map.Entry) fragment.listView.getItemAtPosition(position);
        fragment.listener.selectPlace(((RegionEntry) entry.getValue()).place);
        fragment.listView.setItemChecked(position, true);
    }
}

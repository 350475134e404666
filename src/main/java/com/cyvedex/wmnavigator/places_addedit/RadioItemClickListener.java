/*
 * Makes the tapped row the radio list's selection, which also ends the adapter's search for the
 * initial title, and redraws the list so only that row's button is checked.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;
import android.widget.AdapterView;

final class RadioItemClickListener implements AdapterView.OnItemClickListener {

    final PlaceEdit_Fields_Fragment fragment;
    final RadioListAdapter adapter;

    RadioItemClickListener(PlaceEdit_Fields_Fragment parent, RadioListAdapter list) {
        fragment = parent;
        adapter = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }
}

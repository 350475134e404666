/*
 * Handles taps on the place editor's marker list, keeping the fragment's checked row, shown
 * number, selected index and marker callback in step with each other.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.view.View;
import android.widget.AdapterView;

import com.cyvedex.wmnavigator.wmap.GeoUtils;

import java.util.Map;

final class MarkerItemClickListener
    implements AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id)
    {
        GeoUtils.Logger.log("PlaceEdit_MarkerList_Fragment",
                "itemClick: position = " + position + ", id = " + id, new String[0]);
        // Clicking a different row moves the selected marker there; clicking the row already
        // selected shows its coordinates in the marker dialog instead.
        if (this.fragment.selectedIndex != position)
        {
            this.fragment.markerListView.setItemChecked(position, true);
            // The label is 1-based, so tapping row 0 shows "1".
            this.fragment.selectedNumberView.setText(Integer.toString(position + 1));
            // Runs before selectedIndex is overwritten, so the callback gets the old index and
            // then the new one, e.g. 2 then 5.
            this.fragment.listener.onMarkerMoved(this.fragment.selectedIndex, position);
            this.fragment.selectedIndex = position;
            // Returning here keeps a move from also opening the dialog.
            return;
        }
        Map map = (Map)this.fragment.markerListView.getItemAtPosition(position);
        this.fragment.showMarkerDialog((Double)map.get("longitude_org"), (Double)map.get("latitude_org"));
    }

    final PlaceEdit_MarkerList_Fragment fragment;

    MarkerItemClickListener(PlaceEdit_MarkerList_Fragment instance)
    {
        fragment = instance;
    }
}

/*
 * Spinner listener that applies the chosen position as the map type of the layer at the fragment's
 * current map source index.
 */
package com.cyvedex.wmnavigator;

import android.view.View;
import android.widget.AdapterView;

final class MapTypeSpinnerListener
        implements AdapterView.OnItemSelectedListener
{
    final LayersDemoActivity activity;

    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // the first selection event is only recorded, not applied
        if(!activity.spinnerInitialized)
        {
            activity.spinnerInitialized = true;
            return;
        } else
        {
            // position is passed directly as the map type, so the order of the spinner items must
            // match the values setMapType expects.
            activity.taskFragment.layers[activity.taskFragment.getMapSourceIndex()].setMapType(position);
            return;
        }
    }

    public final void onNothingSelected(AdapterView adapterView)
    {
    }

    MapTypeSpinnerListener(LayersDemoActivity layersDemoActivity)
    {
        activity = layersDemoActivity;
    }
}

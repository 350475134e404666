package com.cyvedex.wmnavigator;

import android.view.View;
import android.widget.ToggleButton;

final class ToggleClickListener
        implements View.OnClickListener
{
    final LayersDemoActivity activity;

    /**
     * Every click, checking or unchecking, calls updateActiveLayers.
     */
    public final void onClick(View v)
    {
        ToggleButton tb = (ToggleButton)v;
        tb.isChecked();
        activity.updateActiveLayers();
    }

    ToggleClickListener(LayersDemoActivity layersdemoactivity)
    {
        activity = layersdemoactivity;
    }
}

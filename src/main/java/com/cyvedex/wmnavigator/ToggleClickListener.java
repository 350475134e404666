/*
 * Click handler that makes LayersDemoActivity recompute its active layers on every click,
 * whichever view was clicked.
 */
package com.cyvedex.wmnavigator;

import android.view.View;

final class ToggleClickListener
        implements View.OnClickListener
{
    final LayersDemoActivity activity;

    public final void onClick(View v)
    {
        activity.updateActiveLayers();
    }

    ToggleClickListener(LayersDemoActivity layersDemoActivity)
    {
        activity = layersDemoActivity;
    }
}

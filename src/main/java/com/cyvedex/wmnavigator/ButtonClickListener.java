/*
 * Click handler that sends every click to LayersDemoActivity's onActionButtonClick, whichever view
 * was clicked.
 */
package com.cyvedex.wmnavigator;

import android.view.View;

final class ButtonClickListener
        implements View.OnClickListener
{
    final LayersDemoActivity activity;

    public final void onClick(View v)
    {
        activity.onActionButtonClick();
    }

    ButtonClickListener(LayersDemoActivity layersDemoActivity)
    {
        activity = layersDemoActivity;
    }
}

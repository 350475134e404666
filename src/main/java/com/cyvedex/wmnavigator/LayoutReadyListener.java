/*
 * Waits for the first layout of the base layout and records its width and height on the activity.
 * If a restore is pending it re-applies the saved map source, and only then sets layoutReady.
 */
package com.cyvedex.wmnavigator;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LayersDemoActivity activity;
    final LinearLayout layout;

    LayoutReadyListener(LayersDemoActivity layersDemoActivity, LinearLayout baseLayout) {
        activity = layersDemoActivity;
        layout = baseLayout;
    }

    public final void onGlobalLayout() {
        // The listener is removed at once, so the sizes are captured only on the first pass.
        layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.layoutWidth = layout.getWidth();
        activity.layoutHeight = layout.getHeight();
        if(activity.pendingRestore)
            LayersDemoActivity.setMapSource(activity, activity.taskFragment.savedMapSource);
        activity.layoutReady = true;
    }
}

/*
 * Dialog click listener for LayersDemoActivity whose onClick does nothing; neither the button
 * index nor the activity is used.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;

final class LayersDialogNoOpListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;

    LayersDialogNoOpListener(LayersDemoActivity layersDemoActivity) {
        activity = layersDemoActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}

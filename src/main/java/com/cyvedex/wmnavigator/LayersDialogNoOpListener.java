package com.cyvedex.wmnavigator;

import android.content.DialogInterface;

/**
 * Closes the dialog without further action.
 */
final class LayersDialogNoOpListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;

    LayersDialogNoOpListener(LayersDemoActivity layersdemoactivity) {
        activity = layersdemoactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}

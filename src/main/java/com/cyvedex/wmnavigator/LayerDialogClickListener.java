/*
 * Switches the activity to the map source picked in a single-choice dialog.
 */
package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyvedex.wmnavigator.wmap.MapSource;

final class LayerDialogClickListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;
    
    LayerDialogClickListener(LayersDemoActivity layersDemoActivity) {
        activity = layersDemoActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog alertDialog = (AlertDialog) dialogInterface;
        // List position 0 maps to MapSource ordinal 1, so ordinal 0 is never offered here; for
        // example, position 1 gives ordinal 2.
        int sourceIndex = 1 + alertDialog.getListView().getCheckedItemPosition();
        MapSource mapSource = MapSource.values()[sourceIndex];
        LayersDemoActivity.setMapSource(activity, mapSource);
    }
}

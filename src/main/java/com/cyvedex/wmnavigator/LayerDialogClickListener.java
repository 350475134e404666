package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cyvedex.wmnavigator.wmap.MapSource;

final class LayerDialogClickListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;
    
    LayerDialogClickListener(LayersDemoActivity layersdemoactivity) {
        activity = layersdemoactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        AlertDialog alertdialog = (AlertDialog) dialoginterface;
        // Positions are offset by one, so MapSource's first constant is never chosen here. No
        // checked item gives -1, which maps to index 0.
        int j = 1 + alertdialog.getListView().getCheckedItemPosition();
        MapSource mapsource = MapSource.values()[j];
        LayersDemoActivity.setMapSource(activity, mapsource);
    }
}

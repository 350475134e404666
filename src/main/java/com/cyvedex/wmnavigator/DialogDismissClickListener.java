package com.cyvedex.wmnavigator;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;
    
    DialogDismissClickListener(LayersDemoActivity layersdemoactivity) {
        activity = layersdemoactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        // Lets the dialog be shown again.
        activity.dialogShown = false;
    }
}

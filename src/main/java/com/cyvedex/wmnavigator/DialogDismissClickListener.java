/*
 * Clears the activity's dialogShown flag on any button press; the button index is not checked.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final LayersDemoActivity activity;
    
    DialogDismissClickListener(LayersDemoActivity layersDemoActivity) {
        activity = layersDemoActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.dialogShown = false;
    }
}

/*
 * Reacts to cancelling a place dialog, and the captured name decides the cleanup: with no name it
 * stops the finder and clears the pending place, otherwise it only flushes the splitter.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;

final class CancelPlaceDialogListener implements DialogInterface.OnCancelListener {
    final LayersDemoActivity activity;
    final String name;
    
    CancelPlaceDialogListener(LayersDemoActivity layersDemoActivity, String placeName) {
        activity = layersDemoActivity;
        name = placeName;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (name==null)
        {
            activity.taskFragment.stopFinder();
            LayersDemoActivity.clearPendingPlace(activity);
        }
        else
        {
        	activity.taskFragment.flushSplitter();
        }
       
    }
}

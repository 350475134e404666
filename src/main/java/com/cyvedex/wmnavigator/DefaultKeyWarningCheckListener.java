/*
 * Listens to the don't-show-again box and passes its inverted state to the task fragment's
 * default-key warning setting.
 */
package com.cyvedex.wmnavigator;

import android.widget.CompoundButton;

final class DefaultKeyWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LayersDemoActivity activity;
    
    DefaultKeyWarningCheckListener(LayersDemoActivity layersDemoActivity) {
        activity = layersDemoActivity;
    }

    /**
     * A checked box turns the default-key warning off.
     */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
        // Unchecking the box turns the warning back on.
        activity.taskFragment.setShowDefaultKeyWarning(!flag);
    }
}

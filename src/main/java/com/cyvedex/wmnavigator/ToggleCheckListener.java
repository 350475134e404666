package com.cyvedex.wmnavigator;

import android.widget.CompoundButton;

final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LayersDemoActivity activity;
    
    ToggleCheckListener(LayersDemoActivity layersdemoactivity) {
        activity = layersdemoactivity;
    }

    /**
     * A checked box turns the default-key warning off.
     */
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.taskFragment.setShowDefaultKeyWarning(!flag);
    }
}

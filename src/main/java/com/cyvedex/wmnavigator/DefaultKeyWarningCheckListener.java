package com.cyvedex.wmnavigator;

import android.widget.CompoundButton;

final class DefaultKeyWarningCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LayersDemoActivity activity;
    
    DefaultKeyWarningCheckListener(LayersDemoActivity layersdemoactivity) {
        activity = layersdemoactivity;
    }

    /**
     * A checked box turns the default-key warning off.
     */
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        activity.taskFragment.setShowDefaultKeyWarning(!flag);
    }
}

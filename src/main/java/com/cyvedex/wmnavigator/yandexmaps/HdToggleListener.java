/*
 * Passes each checked-state change of a compound button to the fragment's map controller: checked
 * turns HD mode on, unchecked turns it off.
 */
package com.cyvedex.wmnavigator.yandexmaps;

import android.widget.CompoundButton;

/** The HD toggle switches the map's HD mode. */
final class HdToggleListener implements CompoundButton.OnCheckedChangeListener {
    final YandexMapsFragment fragment;

    HdToggleListener(YandexMapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.mapController.setHDMode(isChecked);
    }
}

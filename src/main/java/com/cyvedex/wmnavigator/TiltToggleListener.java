/*
 * Listener that passes the new checked state of a compound button straight through as the TILT
 * option flag to the debug fragment's callbacks.
 */
package com.cyvedex.wmnavigator;

import android.widget.CompoundButton;

final class TiltToggleListener
        implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final WM_Debug_Fragment fragment;

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        fragment.fragmentCallbacks.setOption(DebugAction.TILT, isChecked);
    }

    TiltToggleListener(WM_Debug_Fragment debugFragment)
    {
        fragment = debugFragment;
    }
}

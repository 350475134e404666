/*
 * Click handler that sends MOVE_2_PREDEFINED_PLACE with flag false to the debug fragment's
 * callbacks. It is the counterpart of MoveAnimatedClickListener, which sends true.
 */
package com.cyvedex.wmnavigator;

import android.view.View;

final class MoveClickListener
        implements View.OnClickListener
{
    final WM_Debug_Fragment fragment;

    public final void onClick( View v )
    {
        fragment.fragmentCallbacks.setOption(DebugAction.MOVE_2_PREDEFINED_PLACE, false);
    }

    MoveClickListener(WM_Debug_Fragment debugFragment)
    {
        fragment = debugFragment;
    }
}

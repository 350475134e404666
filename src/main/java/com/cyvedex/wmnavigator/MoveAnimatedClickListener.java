/*
 * Click handler that sends MOVE_2_PREDEFINED_PLACE with flag true to the debug fragment's
 * callbacks. MoveClickListener sends the same action with false.
 */
package com.cyvedex.wmnavigator;

import android.view.View;

final class MoveAnimatedClickListener
        implements View.OnClickListener
{
    final WM_Debug_Fragment fragment;

    public final void onClick(View v)
    {
        fragment.fragmentCallbacks.setOption(DebugAction.MOVE_2_PREDEFINED_PLACE, true);
    }

    MoveAnimatedClickListener(WM_Debug_Fragment debugFragment)
    {
        fragment = debugFragment;
    }
}

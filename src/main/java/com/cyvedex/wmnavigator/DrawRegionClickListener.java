/*
 * Click handler that asks the debug fragment's callbacks to set the draw-visible-region option,
 * always passing false as its flag.
 */
package com.cyvedex.wmnavigator;

import android.view.View;

final class DrawRegionClickListener
        implements View.OnClickListener
{
    final WM_Debug_Fragment fragment;

    public final void onClick(View v)
    {
        fragment.fragmentCallbacks.setOption(DebugAction.DRAW_VISIBLE_REGION, false);
    }

    DrawRegionClickListener(WM_Debug_Fragment debugFragment)
    {
        fragment = debugFragment;
    }
}

/*
 * Runs the fragment's updateView once after layout. The listener first removes itself, choosing
 * the removal helper by platform level 16, so later layout passes do not call updateView again.
 */
package com.cyvedex.wmnavigator;

import android.os.Build;
import android.view.ViewTreeObserver;

final class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WM_PlaceInfo_Fragment fragment;
    
    FragmentLayoutListener(WM_PlaceInfo_Fragment fragment) {
        this.fragment = fragment;
    }
 
    @Override
    public final void onGlobalLayout() {
        if(Build.VERSION.SDK_INT >= 16) {
            WM_PlaceInfo_Fragment.unregisterLayoutListener(fragment, this);
        } else {
            WM_PlaceInfo_Fragment.unregisterLayoutListenerLegacy(fragment, this);
        }
        fragment.updateView();
    }
}

package com.cyvedex.wmnavigator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewOnAnimationEndListener extends AnimatorListenerAdapter {
    final LayersDemoActivity activity;
    final View view;
    
    HideViewOnAnimationEndListener(LayersDemoActivity layersDemoActivity, View pview) {
        activity = layersDemoActivity;
        view = pview;
    }

    /**
     * The view stays visible while animating and is removed from layout only at the end.
     */
    public final void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
    }
}

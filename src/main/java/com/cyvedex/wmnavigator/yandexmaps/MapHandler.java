package com.cyvedex.wmnavigator.yandexmaps;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the fragment's posted map steps on the main thread: 17 loads the visible region's places,
 * 18 moves the map to the saved region and offers the map layers.
 */
final class MapHandler extends Handler {
    final YandexMapsFragment fragment;

    MapHandler(YandexMapsFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                fragment.refreshRegion();
                break;
            case 18:
                YandexMapsFragment.moveToSavedRegion(fragment);
                fragment.onLayersReady();
                break;
            default:
                break;
        }
    }
}

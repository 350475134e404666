/*
 * Receives the screen coordinates of a tap on the map.
 */
package com.cyvedex.wmnavigator.yandexmaps;

public interface MapTapListener {
    void onTap(float x, float y);
}

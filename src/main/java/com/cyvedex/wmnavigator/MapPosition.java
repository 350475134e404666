/*
 * Plain holder that pairs a camera position with an integer pixel width and height.
 */
package com.cyvedex.wmnavigator;

import geometry.CameraPosition;

public final class MapPosition {
    public CameraPosition camera;
    public int pixelWidth;
    public int pixelHeight;
}

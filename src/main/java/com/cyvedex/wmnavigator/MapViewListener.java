package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.ViewState;

import geometry.GeoPoint2;

/**
 * Receives map events; indexes match the order of markers on the map.
 */
public interface MapViewListener
{

    public abstract int getSelectedIndex();

    public abstract void handleEvent(GeoPoint2 geopoint);

    public abstract void handleOverlay(ViewState viewstate);

    public abstract void setLocked(boolean flag);

    public abstract void setPosition(int i, double d, double d1);

    public abstract void setSelectedIndex(int i);

    /**
     * Arguments are marker index, latitude, longitude.
     */
    public abstract void updatePosition(int i, double d, double d1);
}

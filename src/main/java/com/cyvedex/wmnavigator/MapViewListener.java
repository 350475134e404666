/*
 * Callbacks from a map view for taps and view changes. Marker additions and drags arrive as an
 * index with latitude and longitude, and the selected marker index can be read and set.
 */
package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.ViewState;

import geometry.GeoPoint2;

public interface MapViewListener
{

    public abstract int getSelectedIndex();

    public abstract void onMapClick(GeoPoint2 point);

    public abstract void onViewChanged(ViewState viewState);

    public abstract void showMapTypes(boolean ready);

    public abstract void onMarkerAdded(int index, double latitude, double longitude);

    public abstract void setSelectedIndex(int index);

    public abstract void onMarkerDragged(int index, double latitude, double longitude);
}

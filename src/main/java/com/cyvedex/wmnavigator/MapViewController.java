package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.Place;

import geometry.CameraPosition;
import geometry.GeoPoint2;

/**
 * Operations a map view implementation offers. Places and targets pass as plain Object, so each
 * implementation decides the concrete marker type.
 */
public interface MapViewController
{

    public abstract Object addPlace(Place place);

    public abstract void addOverlay2(GeoPoint2 geopoint2);

    public abstract void clear();

    public abstract CameraPosition getCameraPosition();

    public abstract Object getMarkerForPlace(Place place);

    public abstract boolean isReady();

    public abstract void reset();

    public abstract void removePlace(Place place);

    public abstract void removeTarget(Object obj);

    public abstract void selectIndex(int i);

    public abstract void setEnabled(boolean flag);

    public abstract void setLayer(int i);

    public abstract void setMapType(int i);

    public abstract void setOrientation(int i);

    public abstract void setTarget(Object obj);

    public abstract void setTargetAt(Object obj, int i);

    public abstract void setViewListener(MapViewListener mapviewlistener);

    public abstract void setVisible(boolean flag);

    public abstract void setZoomLevel(int i);

    public abstract void startTracking();

    public abstract void stopTracking();

    public abstract void zoomIn();

    public abstract void zoomOut();
}

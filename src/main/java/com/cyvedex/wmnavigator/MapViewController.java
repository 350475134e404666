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

    public abstract void moveCameraTo(GeoPoint2 geoPoint2);

    public abstract void clear();

    public abstract CameraPosition getCameraPosition();

    public abstract Object addMarker(Place place);

    public abstract boolean isReady();

    public abstract void reset();

    public abstract void showPlace(Place place);

    public abstract void removeTarget(Object obj);

    public abstract void unhighlightMarker(int i);

    public abstract void setTilted(boolean tilted);

    public abstract void highlightMarker(int i);

    public abstract void setMapType(int i);

    public abstract void moveCameraToMarker(int i);

    public abstract void removePolygon(Object obj);

    public abstract void setPolygonState(Object obj, int i);

    public abstract void setViewListener(MapViewListener mapViewListener);

    public abstract void moveToPredefinedPlace(boolean first);

    public abstract void removeMarker(int i);

    public abstract void drawViewBounds();

    public abstract void toggleMarkerEditing();

    public abstract void showEditMarkers();

    public abstract void removeEditMarkers();
}

/*
 * Operations a map implementation offers its callers: adding and removing places, markers and
 * polygons, moving the camera, switching map type and tilt, and editing markers. highlightMarker,
 * unhighlightMarker, moveCameraToMarker and removeMarker address markers by int index. addPlace
 * and addMarker return untyped Object values, and removeTarget, removePolygon and setPolygonState
 * take Object. setViewListener takes the MapViewListener to attach.
 */
package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.Place;

import geometry.CameraPosition;
import geometry.GeoPoint2;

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

    public abstract void removeTarget(Object target);

    public abstract void unhighlightMarker(int index);

    public abstract void setTilted(boolean tilted);

    public abstract void highlightMarker(int index);

    public abstract void setMapType(int type);

    public abstract void moveCameraToMarker(int index);

    public abstract void removePolygon(Object polygon);

    public abstract void setPolygonState(Object polygon, int state);

    public abstract void setViewListener(MapViewListener mapViewListener);

    public abstract void moveToPredefinedPlace(boolean first);

    public abstract void removeMarker(int index);

    public abstract void drawViewBounds();

    public abstract void toggleMarkerEditing();

    public abstract void showEditMarkers();

    public abstract void removeEditMarkers();
}

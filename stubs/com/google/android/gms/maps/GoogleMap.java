package com.google.android.gms.maps;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ac.CameraState;
import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;
import geometry.MapMarker;
import geometry.MapPolyline;

/**
 * Stand-in for the Google Maps SDK's map (the SDK is not served here): keeps the markers,
 * polylines and polygons added, the map type, the traffic and my-location flags and the camera,
 * and fires the listeners the app registers. Nothing is drawn; the visible region is worked out
 * from the camera and the view size on a Web Mercator world of 256 * 2^zoom pixels, seen from
 * straight above.
 */
public final class GoogleMap {

    /** Map types, as the SDK numbers them. */
    public static final int NORMAL = 1, SATELLITE = 2, TERRAIN = 3, HYBRID = 4;

    final View view;
    public final List<MapMarker> markers = new ArrayList<MapMarker>();
    public final List<MapPolyline> polylines = new ArrayList<MapPolyline>();
    public final List<ac.Polygon> polygons = new ArrayList<ac.Polygon>();
    public int mapType = NORMAL;
    public boolean traffic;
    public boolean myLocation;
    private CameraState camera = new CameraState(new GeoPoint2(0, 0), 2, 0, 0);
    private int nextId;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener dragListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public MapMarker addMarker(ac.MarkerOptions options) {
        MapMarker marker = new MapMarker(markers, "m" + nextId++, options.position, options.title, options.draggable);
        marker.setIcon(options.icon);
        markers.add(marker);
        return marker;
    }

    public MapPolyline addPolyline(ac.PolylineOptions options) {
        MapPolyline polyline = new MapPolyline(polylines, options.points, options.color);
        polylines.add(polyline);
        return polyline;
    }

    public ac.Polygon addPolygon(ac.PolygonOptions options) {
        ac.Polygon polygon = new ac.Polygon(polygons, options.points, options.strokeColor, options.strokeWidth);
        polygons.add(polygon);
        return polygon;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        camera = update.apply(this);
        if (cameraListener != null) {
            cameraListener.onCameraChange();
        }
    }

    /** Animates the camera: with nothing drawn, the same as a move. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraState getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection();
    }

    public void setMapCallback(MapCallback callback) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        dragListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on the map at point. */
    public void click(GeoPoint2 point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    /** A tap on marker: its info window opens unless the listener handles the tap. */
    public void clickMarker(MapMarker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
    }

    /** A drag of a draggable marker to point. */
    public void dragMarker(MapMarker marker, GeoPoint2 point) {
        if (dragListener != null) {
            dragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(point);
        if (dragListener != null) {
            dragListener.onMarkerDrag(marker);
            dragListener.onMarkerDragEnd(marker);
        }
    }

    /** The camera that shows box in a view of width x height pixels (zoom kept within 2..21). */
    CameraState fit(BoundingBox box, int width, int height) {
        double x = (x(box.min.longitude) + x(box.max.longitude)) / 2;
        double y = (y(box.min.latitude) + y(box.max.latitude)) / 2;
        double spanX = x(box.max.longitude) - x(box.min.longitude);
        double spanY = y(box.min.latitude) - y(box.max.latitude);
        double zoom = Math.log(Math.min(width / (256 * spanX), height / (256 * spanY))) / Math.log(2);
        zoom = Math.max(2, Math.min(21, zoom));
        return new CameraState(new GeoPoint2(latitude(y), longitude(x)), (float) zoom, camera.tilt, camera.bearing);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitude(double x) {
        return x * 360 - 180;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** Stand-in for the map's projection: getVisibleRegion() gives the visible region. */
    public final class Projection {

        public CameraPosition getVisibleRegion() {
            double world = 256 * Math.pow(2, camera.zoom);
            double halfWidth = view.getWidth() / 2.0 / world;
            double halfHeight = view.getHeight() / 2.0 / world;
            double x = x(camera.target.longitude);
            double y = y(camera.target.latitude);
            GeoPoint2 nearLeft = new GeoPoint2(latitude(y + halfHeight), longitude(x - halfWidth));
            GeoPoint2 nearRight = new GeoPoint2(latitude(y + halfHeight), longitude(x + halfWidth));
            GeoPoint2 farLeft = new GeoPoint2(latitude(y - halfHeight), longitude(x - halfWidth));
            GeoPoint2 farRight = new GeoPoint2(latitude(y - halfHeight), longitude(x + halfWidth));
            return new CameraPosition(nearLeft, nearRight, farLeft, farRight, new BoundingBox(nearLeft, farRight));
        }
    }
}

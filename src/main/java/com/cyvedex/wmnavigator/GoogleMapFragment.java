package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.cyvedex.wmnavigator.places_addedit.PlaceEditData;
import com.cyvedex.wmnavigator.wmap.GeoPoint3;
import com.cyvedex.wmnavigator.wmap.HttpConfig;
import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.SessionInfo;
import com.cyvedex.wmnavigator.wmap.ViewState;
import com.cyvedex.wmnavigator.wmap.GeoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;
import geometry.MapMarker;
import geometry.MapPolyline;

public class GoogleMapFragment extends SupportMapFragment implements MapViewController {
    MapConstants constants = null;
    private com.google.android.gms.maps.GoogleMap googleMap;
    HashMap markerPayloads;
    boolean toggled = false;
    LinkedHashMap markerNodes;
    LinkedList markerIds;
    private final String tag = "GoogleMapFragment";
    private boolean shouldRestoreCamera;
    private boolean pendingFlag = false;
    private boolean routeRequested;
    MapViewListener mapListener;
    ArrayList titles;
    private MapPosition restoredCamera;
    private CameraPosition visibleRegion;

    public GoogleMapFragment() {
        this.restoredCamera = null;
        this.shouldRestoreCamera = true;
        this.markerPayloads = new HashMap();
        this.markerIds = new LinkedList();
        this.markerNodes = new LinkedHashMap();
        this.routeRequested = false;
        this.visibleRegion = null;
        this.titles = new ArrayList();
    }

    private MapPolyline drawSegment(MarkerNode node, MarkerNode node2) {
        return node.polyline = this.googleMap.addPolyline(new ac.PolylineOptions().add(node.marker.getPosition(), node2.marker.getPosition()).geodesic().color(-16776961));
    }

    // Stores the "show Google Play warning" preference and mirrors it in the task state.
    static void setShowGooglePlayWarning(boolean show) {
        SharedPreferences.Editor editor = TaskFragment.getInstance().prefs.edit();
        editor.putBoolean("pref_show_google_play_warning", show);
        editor.commit();
        TaskFragment.getInstance().showGooglePlayWarning = show;
    }

    public final void refreshRoute() {
        if (this.mapListener != null) {
            if (this.googleMap != null) {
                if (!this.routeRequested) {
                    TaskFragment.getInstance().setOverlayData(this.titles);
                    this.mapListener.setLocked(true);
                    this.routeRequested = true;
                    return;
                }
            }
            this.mapListener.setLocked(false);
        }
    }

    @Override
    public final void addOverlay2(GeoPoint2 point) {
        this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(point));
    }

    public final void addPoint(GeoPoint2 point) {
        int selectedIndex = this.mapListener.getSelectedIndex();
        if (selectedIndex != -1 || this.markerIds.size() == 0) {
            int i;
            selectIndex(selectedIndex);
            MapMarker marker = this.googleMap.addMarker(new ac.MarkerOptions().position(point).icon(ac.BitmapDescriptor.defaultMarker(0.0f)).draggable().title("point!"));
            if (selectedIndex == -1 || selectedIndex == this.markerIds.size() - 1) {
                this.markerIds.addLast(marker.getId());
                i = this.markerIds.size() - 1;
            } else {
                this.markerIds.add(selectedIndex + 1, marker.getId());
                i = selectedIndex + 1;
            }
            MarkerNode markerNode = new MarkerNode(this, (byte) 0);
            markerNode.marker = marker;
            this.markerNodes.put(marker.getId(), markerNode);
            this.mapListener.setPosition(i, marker.getPosition().latitude, marker.getPosition().longitude);
            if (this.markerNodes.size() >= 2) {
                MarkerNode markerNode2 = (MarkerNode) this.markerNodes.get(this.markerIds.get(i - 1));
                int i2 = i + 1;
                if (i2 > this.markerIds.size() - 1) {
                    i2 = 0;
                }
                MarkerNode markerNode3 = (MarkerNode) this.markerNodes.get(this.markerIds.get(i2));
                if (markerNode2.polyline != null) {
                    markerNode2.polyline.remove();
                }
                markerNode2.polyline = null;
                drawSegment(markerNode2, markerNode);
                drawSegment(markerNode, markerNode3);
                return;
            }
            return;
        }
        Toast.makeText(getActivity(), "asdasd", 0).show();
    }

    public final boolean setCameraState(MapPosition mapPosition) {
        this.restoredCamera = mapPosition;
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final CameraPosition getCameraPosition() {
        return this.googleMap != null ? this.googleMap.getProjection().getVisibleRegion() : null;
    }

    @Override
    public final boolean isReady() {
        return this.googleMap.getCameraPosition().zoom > 4.0f;
    }

    @Override
    public final void reset() {
        GeoUtils.Logger.log(this.tag);
        notifyViewportChanged();
    }

    public final void restoreCameraPosition() {
        this.googleMap.setMyLocationEnabled(TaskFragment.getInstance().showMyLocation);
    }

    public final void restoreCameraZoom() {
        this.googleMap.setTrafficEnabled(TaskFragment.getInstance().showTraffic);
    }

    @Override
    public final void setLayer(int i) {
        if (this.markerIds.size() - 1 >= i && i != -1) {
            ((MarkerNode) this.markerNodes.get(this.markerIds.get(i))).marker.setIcon(ac.BitmapDescriptor.defaultMarker(0.0f));
        }
    }

    // Gives the marker at the given index the hue 240.
    @Override
    public final void selectIndex(int i) {
        if (this.markerIds.size() - 1 >= i && i != -1) {
            ((MarkerNode) this.markerNodes.get(this.markerIds.get(i))).marker.setIcon(ac.BitmapDescriptor.defaultMarker(240.0f));
        }
    }

    @Override
    public final void setMapType(int i) {
        switch (i) {
            case 0:
                this.googleMap.setMapType(1);
                return;
            case 1:
                this.googleMap.setMapType(2);
                return;
            case 2:
                this.googleMap.setMapType(3);
                return;
            case 3:
                this.googleMap.setMapType(4);
                return;
            default:
                this.googleMap.setMapType(1);
                return;
        }
    }

    @Override
    public final void setOrientation(int i) {
        if (i != -1) {
            addOverlay2(((MarkerNode) this.markerNodes.get(this.markerIds.get(i))).marker.getPosition());
        }
    }

    @Override
    public final void setViewListener(MapViewListener mapViewListener) {
        this.mapListener = mapViewListener;
    }

    @Override
    public final void setVisible(boolean z) {
        GeoPoint2 firstCorner;
        GeoPoint2 secondCorner;
        if (z) {
            firstCorner = new GeoPoint2(3.142277006386227d, 8.388939946889877d);
            secondCorner = new GeoPoint2(3.6067731890838157d, 8.718358799815178d);
        } else {
            firstCorner = new GeoPoint2(55.74883822256586d, 37.60954990983009d);
            secondCorner = new GeoPoint2(55.756941131464366d, 37.63701606541872d);
        }
        this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(new BoundingBox(firstCorner, secondCorner)));
    }

    @Override
    public final void setZoomLevel(int i) {
        if (this.markerIds.size() - 1 >= i) {
            String str = (String) this.markerIds.get(i);
            MarkerNode markerNode = (MarkerNode) this.markerNodes.get(str);
            int i2 = i == 0 ? this.markerNodes.size() - 1 : i - 1;
            int i3 = i == this.markerNodes.size() - 1 ? 0 : i + 1;
            if (this.markerNodes.size() > 1) {
                MarkerNode markerNode2 = (MarkerNode) this.markerNodes.get((String) this.markerIds.get(i2));
                MarkerNode markerNode3 = (MarkerNode) this.markerNodes.get((String) this.markerIds.get(i3));
                markerNode2.polyline.remove();
                markerNode.polyline.remove();
                drawSegment(markerNode2, markerNode3);
            }
            markerNode.marker.remove();
            this.markerNodes.remove(str);
            this.markerIds.remove(i);
        }
    }

    @Override
    public final void startTracking() {
        ResultLists resultLists = TaskFragment.getInstance().listener;
        ArrayList markers = resultLists.markers;
        ArrayList polylines = resultLists.polygons;
        if (markers == null) {
            markers = new ArrayList();
        }
        if (polylines == null) {
            polylines = new ArrayList();
        }
        Iterator it = markers.iterator();
        while (it.hasNext()) {
            ((MapMarker) it.next()).remove();
        }
        it = polylines.iterator();
        while (it.hasNext()) {
            ((MapPolyline) it.next()).remove();
        }
        CameraPosition region = this.googleMap.getProjection().getVisibleRegion();
        GeoPoint2 boundsFirst = region.bounds.min;
        GeoPoint2 boundsSecond = region.bounds.max;
        GeoPoint2 oppositeCornerA = new GeoPoint2(boundsSecond.latitude, boundsFirst.longitude);
        GeoPoint2 oppositeCornerB = new GeoPoint2(boundsFirst.latitude, boundsSecond.longitude);
        GeoPoint2 farLeft = region.farLeft;
        markers.add(this.googleMap.addMarker(new ac.MarkerOptions().position(farLeft).title("")));
        GeoPoint2 farRight = region.farRight;
        markers.add(this.googleMap.addMarker(new ac.MarkerOptions().position(farRight).title("farRight")));
        GeoPoint2 nearLeft = region.nearLeft;
        markers.add(this.googleMap.addMarker(new ac.MarkerOptions().position(nearLeft).title("nearLeft")));
        GeoPoint2 nearRight = region.nearRight;
        markers.add(this.googleMap.addMarker(new ac.MarkerOptions().position(nearRight).title("nearRight")));
        MapPolyline boundsDiagonal = this.googleMap.addPolyline(new ac.PolylineOptions().add(boundsFirst, boundsSecond).geodesic().color(-65536));
        MapPolyline boundsOutline = this.googleMap.addPolyline(new ac.PolylineOptions().add(boundsFirst, oppositeCornerA, boundsSecond, oppositeCornerB).geodesic().color(-16711936));
        MapPolyline regionOutline = this.googleMap.addPolyline(new ac.PolylineOptions().add(nearLeft, farLeft, farRight, nearRight).geodesic().color(-65536));
        MapPolyline nearEdge = this.googleMap.addPolyline(new ac.PolylineOptions().add(nearLeft, nearRight).geodesic().color(-16776961));
        polylines.add(boundsDiagonal);
        polylines.add(boundsOutline);
        polylines.add(regionOutline);
        polylines.add(nearEdge);
        resultLists.markers = markers;
        resultLists.polygons = polylines;
    }

    @Override
    public final void stopTracking() {
        this.toggled = !this.toggled;
    }

    @Override
    public final void zoomIn() {
        PlaceEditData placeEditData;
        if (this.markerIds.size() != 0) {
            GeoUtils.Logger.log("testMarkerSave", this.tag, new String[]{"markers already on the map! Skipping AddList of Markers..."});
        } else {
            placeEditData = TaskFragment.getInstance().placeEditor.data;
            int size = -1;
            Iterator it = placeEditData.markers.iterator();
            while (it.hasNext()) {
                MapMarker marker = this.googleMap.addMarker(new ac.MarkerOptions().position((GeoPoint2) it.next()).icon(ac.BitmapDescriptor.defaultMarker(240.0f)).draggable().title("point!"));
                this.markerIds.addLast(marker.getId());
                MarkerNode markerNode = new MarkerNode(this, (byte) 0);
                markerNode.marker = marker;
                this.markerNodes.put(marker.getId(), markerNode);
                size++;
                if (this.markerNodes.size() >= 2) {
                    drawSegment((MarkerNode) this.markerNodes.get(this.markerIds.get(size - 1)), markerNode);
                }
            }
            if (this.markerNodes.size() >= 2) {
                drawSegment((MarkerNode) this.markerNodes.get(this.markerIds.get(this.markerNodes.size() - 1)), (MarkerNode) this.markerNodes.get(this.markerIds.get(0)));
            }
            setLayer(placeEditData.currentMarker);
        }
    }

    @Override
    public final void zoomOut() {
        while (this.markerIds.size() > 0) {
            String str = (String) this.markerIds.get(0);
            MarkerNode markerNode = (MarkerNode) this.markerNodes.get(str);
            if (markerNode.polyline != null) {
                markerNode.polyline.remove();
            }
            if (markerNode.marker != null) {
                markerNode.marker.remove();
            }
            this.markerNodes.remove(str);
            this.markerIds.remove(0);
        }
    }

    @Override
    public final Object addPlace(Place place) {
        List list = place.polygon;
        int size = list.size();
        ac.PolygonOptions polygonOptions = new ac.PolygonOptions();
        for (int i = 0; i < size; i++) {
            GeoPoint3 geoPoint3 = (GeoPoint3) list.get(i);
            polygonOptions.add(new GeoPoint2(geoPoint3.lat, geoPoint3.lon));
        }
        return this.googleMap.addPolygon(polygonOptions.strokeColor(-65536).geodesic().strokeWidth(2.0f));
    }

    /** Draws the region's box; the polygon is the region's colour listener. */
    public final geometry.ColorListener addRegion(BoundingBox box) {
        return this.googleMap.addPolygon(new ac.PolygonOptions().add(box.min).add(new GeoPoint2(box.min.latitude, box.max.longitude))
                .add(box.max).add(new GeoPoint2(box.max.latitude, box.min.longitude)).strokeWidth(2.0f));
    }

    @Override
    public final Object getMarkerForPlace(Place place) {
        MapMarker marker = this.googleMap.addMarker(new ac.MarkerOptions().position(new GeoPoint2(place.bounds.lat, place.bounds.lon)).title(place.title));
        if (marker != null) {
            this.markerPayloads.put(marker.getId(), place.id);
        }
        return marker;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        GeoUtils.Logger.log(this.tag);
        if (this.shouldRestoreCamera) {
            this.googleMap = getMap();
            if (this.googleMap == null) {
                refreshRoute();
                return;
            }
            if (TaskFragment.getInstance().viewBounds != null && this.restoredCamera != null) {
                this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(TaskFragment.getInstance().viewBounds.bounds, this.restoredCamera.pixelWidth, this.restoredCamera.pixelHeight));
            }
            refreshRoute();
            restoreCameraPosition();
            restoreCameraZoom();
        }
        if (this.googleMap != null) {
            this.googleMap.setMapCallback(new GoogleMapCallbackAdapter(this));
            this.googleMap.setOnCameraChangeListener(new GoogleMapCameraListener(this));
            this.googleMap.setOnMapClickListener(new GoogleMapItemListener(this));
            this.googleMap.setOnMarkerDragListener(new GoogleMapMarkerDragListener(this));
            this.googleMap.setOnMarkerClickListener(new GoogleMapMarkerClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        GeoUtils.Logger.log("testMarkerSave", this.tag, new String[0]);
        this.titles = new ArrayList();
        this.titles.add(getString(R.string.google_normal));
        this.titles.add(getString(R.string.google_satellite));
        this.titles.add(getString(R.string.google_terrain));
        this.titles.add(getString(R.string.google_hybrid));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        this.mapListener = null;
        GeoUtils.Logger.log(this.tag);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        GeoUtils.Logger.log(this.tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TaskFragment.getInstance().showGooglePlayWarning && com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext()) != 0) {
            View inflate = View.inflate(getActivity(), R.layout.dialog_checkbox, null);
            CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkbox);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new MapToggleListener(this));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.no_google_play).setTitle(R.string.google_play_generic_error).setView(inflate).setPositiveButton(R.string.ok, new GoogleMapDialogClickListener(this));
            builder.create().show();
        }
        GeoUtils.Logger.log("placecounter", this.tag, new String[0]);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        GeoUtils.Logger.log("testMarkerSave", this.tag, new String[0]);
        this.shouldRestoreCamera = false;
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        GeoUtils.Logger.log(this.tag);
        if (this.visibleRegion != null) {
            TaskFragment.getInstance().viewBounds = this.visibleRegion;
            TaskFragment.getInstance().saveSettings();
        }
    }

    final void notifyViewportChanged() {
        this.visibleRegion = this.googleMap.getProjection().getVisibleRegion();
        float zoom = this.googleMap.getCameraPosition().zoom;
        boolean shouldLoad = TaskFragment.getInstance().loadWikimapia && !TaskFragment.getInstance().pendingRequest && !TaskFragment.getInstance().resumed && zoom > 4.0f && this.mapListener != null;
        if (shouldLoad) {
            SessionInfo sessionInfo = new SessionInfo(this.visibleRegion, zoom);
            ViewState viewState = new ViewState();
            viewState.session = sessionInfo;
            viewState.metrics = LayersDemoActivity.displayMetrics;
            viewState.count = 1;
            GeoUtils.MapHolder.setMap(this.googleMap);
            this.mapListener.handleOverlay(viewState);
        }
    }

    @Override
    public final void removeTarget(Object obj) {
        if (obj != null) {
            this.markerPayloads.remove(((MapMarker) obj).getId());
            ((MapMarker) obj).remove();
        }
    }

    @Override
    public final void removePlace(Place place) {
        MapMarker marker = (MapMarker) place.attributeCache[MapSource.Google_Maps.ordinal() - 1];
        if (marker != null) {
            marker.showInfoWindow();
            addOverlay2(marker.getPosition());
            TaskFragment.getInstance().finderHandler.obtainMessage(67, place).sendToTarget();
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        if (z) {
            float currentTilt = this.googleMap.getCameraPosition().tilt;
            float currentBearing = this.googleMap.getCameraPosition().bearing;
            this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new ac.CameraBuilder().target(this.googleMap.getCameraPosition().target).tilt(60.0f).bearing(30.0f).zoom(this.googleMap.getCameraPosition().zoom).build()));
            return;
        }
        this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new ac.CameraBuilder().target(this.googleMap.getCameraPosition().target).tilt(0.0f).bearing(0.0f).zoom(this.googleMap.getCameraPosition().zoom).build()));
    }

    @Override
    public final void setTarget(Object obj) {
        ((ac.Polygon) obj).remove();
    }

    @Override
    public final void setTargetAt(Object obj, int i) {
        ac.Polygon polygon = (ac.Polygon) obj;
        GeoUtils.Logger.log("test_algorithm3_3", this.tag, new String[]{"m_State = " + i, "isVisible = " + polygon.isVisible(), polygon.getFillColor() + ""});
        switch (i) {
            case 0:
                polygon.setFillColor(HttpConfig.normalColor);
                return;
            case 1:
                polygon.setFillColor(HttpConfig.activeColor);
                return;
            default:
                polygon.setFillColor(0);
                return;
        }
    }
}

/*
 * Puts a Google map fragment behind the MapViewController interface. It draws places as outlined
 * polygons or titled markers, lets the user build a closed ring of draggable edit markers joined
 * by Color.BLUE segments, and reports viewport changes to a MapViewListener. markerIds keeps the
 * ring order, and markerNodes maps each marker id to its node, whose polyline holds the segment to
 * the next node, wrapping from last to first. The map is fetched in onActivityCreated, and most
 * methods assume googleMap is set by then. Viewport bounds and display settings are shared through
 * the TaskFragment singleton, and onStop writes the bounds back to it.
 */
package com.cyvedex.wmnavigator;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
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
    private GoogleMap googleMap;
    /**
     * Maps a place marker's id to the id of its place; addMarker fills it and removeTarget drops
     * entries.
     */
    HashMap markerPayloads;
    /**
     * This class only flips it, in toggleMarkerEditing.
     */
    boolean toggled = false;
    /**
     * Edit-marker nodes keyed by marker id. Every add and remove touches both this map and
     * markerIds, so their sizes match; removeMarker relies on that for its ring arithmetic.
     */
    LinkedHashMap markerNodes;
    /**
     * Marker ids in ring order; a position here is the marker index used by the listener and by
     * the highlight, move and remove methods.
     */
    LinkedList markerIds;
    private final String tag = "GoogleMapFragment";
    /**
     * True until onSaveInstanceState runs; onActivityCreated fetches the map and restores the
     * camera only while it is true.
     */
    private boolean shouldRestoreCamera;
    private boolean pendingFlag = false;
    /**
     * Set once the type names reach TaskFragment, so sendMapTypes hands them over at most once per
     * instance.
     */
    private boolean mapTypesSent;
    MapViewListener mapListener;
    /**
     * Filled in onCreate in the order setMapType's cases expect: normal, satellite, terrain,
     * hybrid.
     */
    ArrayList mapTypeNames;
    /**
     * Supplies the pixel width and height that onActivityCreated uses when fitting the saved
     * bounds.
     */
    private MapPosition restoredCamera;
    /**
     * Last visible region recorded by notifyViewportChanged; onStop persists it.
     */
    private CameraPosition visibleRegion;

    public GoogleMapFragment() {
        this.restoredCamera = null;
        this.shouldRestoreCamera = true;
        this.markerPayloads = new HashMap();
        this.markerIds = new LinkedList();
        this.markerNodes = new LinkedHashMap();
        this.mapTypesSent = false;
        this.visibleRegion = null;
        this.mapTypeNames = new ArrayList();
    }

    /**
     * Draws a Color.BLUE line between the two nodes' markers and stores it as the first node's
     * polyline. It overwrites the reference without removing an older line, so a caller replacing
     * a segment must remove the old one first.
     */
    private MapPolyline drawSegment(MarkerNode node, MarkerNode node2) {
        return node.polyline = this.googleMap.addPolyline(new ac.PolylineOptions().add(node.marker.getPosition(), node2.marker.getPosition()).geodesic().color(Color.BLUE));
    }

    // Stores the "show Google Play warning" preference and mirrors it in the task state.
    static void setShowGooglePlayWarning(boolean show) {
        SharedPreferences.Editor editor = TaskFragment.getInstance().prefs.edit();
        editor.putBoolean("pref_show_google_play_warning", show);
        editor.commit();
        // commit writes synchronously, so the stored preference is updated before the in-memory
        // copy.
        TaskFragment.getInstance().showGooglePlayWarning = show;
    }

    /**
     * Only the first call made with both a listener and a map sends the names and asks the
     * listener to show the type control. Any other call with a listener, including a repeat, asks
     * it to hide the control. With no listener, nothing happens.
     */
    public final void sendMapTypes() {
        if (this.mapListener != null) {
            if (this.googleMap != null) {
                if (!this.mapTypesSent) {
                    TaskFragment.getInstance().setMapTypes(this.mapTypeNames);
                    this.mapListener.showMapTypes(true);
                    this.mapTypesSent = true;
                    return;
                }
            }
            this.mapListener.showMapTypes(false);
        }
    }

    @Override
    public final void moveCameraTo(GeoPoint2 point) {
        this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(point));
    }

    /**
     * Inserts a new draggable edit marker right after the selected one, or as the first marker
     * when the ring is empty, and splices it into the ring's segments. With nothing selected on a
     * non-empty ring, it only shows a toast.
     */
    public final void addPoint(GeoPoint2 point) {
        int selectedIndex = this.mapListener.getSelectedIndex();
        if (selectedIndex != -1 || this.markerIds.size() == 0) {
            int newIndex;
            // Resets the old selection's icon; the new marker is added with hue 0, the same as
            // highlightMarker uses.
            unhighlightMarker(selectedIndex);
            MapMarker marker = this.googleMap.addMarker(new ac.MarkerOptions().position(point).icon(ac.BitmapDescriptor.defaultMarker(0.0f)).draggable().title("point!"));
            // Example: for ids [A,B,C], selection 0 inserts at index 1, giving [A,N,B,C];
            // selection 2, the last, appends N at index 3.
            if (selectedIndex == -1 || selectedIndex == this.markerIds.size() - 1) {
                this.markerIds.addLast(marker.getId());
                newIndex = this.markerIds.size() - 1;
            } else {
                this.markerIds.add(selectedIndex + 1, marker.getId());
                newIndex = selectedIndex + 1;
            }
            MarkerNode markerNode = new MarkerNode(this);
            markerNode.marker = marker;
            this.markerNodes.put(marker.getId(), markerNode);
            this.mapListener.onMarkerAdded(newIndex, marker.getPosition().latitude, marker.getPosition().longitude);
            // The previous neighbour exists here because newIndex is at least 1 whenever the ring
            // already held a marker.
            if (this.markerNodes.size() >= 2) {
                MarkerNode previousNode = (MarkerNode) this.markerNodes.get(this.markerIds.get(newIndex - 1));
                int nextIndex = newIndex + 1;
                // Wrap to 0 when the new marker is last, which closes the ring.
                if (nextIndex > this.markerIds.size() - 1) {
                    nextIndex = 0;
                }
                MarkerNode nextNode = (MarkerNode) this.markerNodes.get(this.markerIds.get(nextIndex));
                // Continuing the example, for [A,N,B,C] A's line A→B is removed and A→N and N→B
                // are drawn; for an append after C, C→A is replaced by C→N and N→A. With two
                // markers, the first had no line yet, so its polyline is null.
                if (previousNode.polyline != null) {
                    previousNode.polyline.remove();
                }
                previousNode.polyline = null;
                drawSegment(previousNode, markerNode);
                drawSegment(markerNode, nextNode);
                return;
            }
            return;
        }
        Toast.makeText(getActivity(), "asdasd", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only stores the position for the next onActivityCreated; the camera is not moved here.
     */
    public final boolean setCameraState(MapPosition mapPosition) {
        this.restoredCamera = mapPosition;
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final CameraPosition getCameraPosition() {
        // Null until the map has been fetched.
        return this.googleMap != null ? this.googleMap.getProjection().getVisibleRegion() : null;
    }

    @Override
    public final boolean isReady() {
        // Uses the same zoom threshold, above 4, that notifyViewportChanged requires before asking
        // for data.
        return this.googleMap.getCameraPosition().zoom > 4.0f;
    }

    @Override
    public final void reset() {
        GeoUtils.Logger.log(this.tag);
        notifyViewportChanged();
    }

    public final void applyShowMyLocation() {
        this.googleMap.setMyLocationEnabled(TaskFragment.getInstance().showMyLocation);
    }

    public final void applyShowTraffic() {
        this.googleMap.setTrafficEnabled(TaskFragment.getInstance().showTraffic);
    }

    @Override
    public final void highlightMarker(int index) {
        // Ignores -1, which means no selection, and any index past the end.
        if (this.markerIds.size() - 1 >= index && index != -1) {
            ((MarkerNode) this.markerNodes.get(this.markerIds.get(index))).marker.setIcon(ac.BitmapDescriptor.defaultMarker(0.0f));
        }
    }

    // Gives the marker at the given index the hue 240.
    @Override
    public final void unhighlightMarker(int index) {
        if (this.markerIds.size() - 1 >= index && index != -1) {
            ((MarkerNode) this.markerNodes.get(this.markerIds.get(index))).marker.setIcon(ac.BitmapDescriptor.defaultMarker(240.0f));
        }
    }

    @Override
    public final void setMapType(int type) {
        // Case numbers follow the order of mapTypeNames; any other value falls back to the normal
        // type.
        switch (type) {
            case 0:
                this.googleMap.setMapType(GoogleMap.NORMAL);
                return;
            case 1:
                this.googleMap.setMapType(GoogleMap.SATELLITE);
                return;
            case 2:
                this.googleMap.setMapType(GoogleMap.TERRAIN);
                return;
            case 3:
                this.googleMap.setMapType(GoogleMap.HYBRID);
                return;
            default:
                this.googleMap.setMapType(GoogleMap.NORMAL);
                return;
        }
    }

    @Override
    public final void moveCameraToMarker(int index) {
        // Callers must pass -1, which is ignored, or an index that exists in markerIds.
        if (index != -1) {
            moveCameraTo(((MarkerNode) this.markerNodes.get(this.markerIds.get(index))).marker.getPosition());
        }
    }

    @Override
    public final void setViewListener(MapViewListener mapViewListener) {
        this.mapListener = mapViewListener;
    }

    @Override
    public final void moveToPredefinedPlace(boolean first) {
        GeoPoint2 firstCorner;
        GeoPoint2 secondCorner;
        // Jumps, without animation, to one of two fixed bounding boxes chosen by the flag.
        if (first) {
            firstCorner = new GeoPoint2(3.142277006386227d, 8.388939946889877d);
            secondCorner = new GeoPoint2(3.6067731890838157d, 8.718358799815178d);
        } else {
            firstCorner = new GeoPoint2(55.74883822256586d, 37.60954990983009d);
            secondCorner = new GeoPoint2(55.756941131464366d, 37.63701606541872d);
        }
        this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(new BoundingBox(firstCorner, secondCorner)));
    }

    @Override
    public final void removeMarker(int index) {
        // Removes an edit marker and bridges the gap in the ring. Example: for ids [A,B,C] and
        // index 0, previous is 2 (C) and next is 1 (B); the lines C→A and A→B are removed, and C→B
        // is drawn into C's polyline.
        if (this.markerIds.size() - 1 >= index) {
            String markerId = (String) this.markerIds.get(index);
            MarkerNode markerNode = (MarkerNode) this.markerNodes.get(markerId);
            int previousIndex = index == 0 ? this.markerNodes.size() - 1 : index - 1;
            int nextIndex = index == this.markerNodes.size() - 1 ? 0 : index + 1;
            // A lone marker has no neighbours to join, so only its marker and its two entries are
            // dropped.
            if (this.markerNodes.size() > 1) {
                MarkerNode previousNode = (MarkerNode) this.markerNodes.get((String) this.markerIds.get(previousIndex));
                MarkerNode nextNode = (MarkerNode) this.markerNodes.get((String) this.markerIds.get(nextIndex));
                previousNode.polyline.remove();
                markerNode.polyline.remove();
                drawSegment(previousNode, nextNode);
            }
            // The lists shrink last because the neighbour indices above were computed against the
            // full ring.
            markerNode.marker.remove();
            this.markerNodes.remove(markerId);
            this.markerIds.remove(index);
        }
    }

    @Override
    public final void drawViewBounds() {
        // Debug overlay. The shapes from the previous call are kept in TaskFragment's debugShapes,
        // so they can be removed before the current visible region is drawn again.
        ResultLists resultLists = TaskFragment.getInstance().debugShapes;
        ArrayList markers = resultLists.markers;
        ArrayList polylines = resultLists.polylines;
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
        // bounds.min and bounds.max are opposite corners; swapping their latitudes gives the other
        // two corners of the box.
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
        // Red shows the box diagonal and the camera's four-corner outline, green the box outline,
        // and blue the near edge.
        MapPolyline boundsDiagonal = this.googleMap.addPolyline(new ac.PolylineOptions().add(boundsFirst, boundsSecond).geodesic().color(Color.RED));
        MapPolyline boundsOutline = this.googleMap.addPolyline(new ac.PolylineOptions().add(boundsFirst, oppositeCornerA, boundsSecond, oppositeCornerB).geodesic().color(Color.GREEN));
        MapPolyline regionOutline = this.googleMap.addPolyline(new ac.PolylineOptions().add(nearLeft, farLeft, farRight, nearRight).geodesic().color(Color.RED));
        MapPolyline nearEdge = this.googleMap.addPolyline(new ac.PolylineOptions().add(nearLeft, nearRight).geodesic().color(Color.BLUE));
        polylines.add(boundsDiagonal);
        polylines.add(boundsOutline);
        polylines.add(regionOutline);
        polylines.add(nearEdge);
        // Writing the lists back keeps the ones freshly created above for the next call.
        resultLists.markers = markers;
        resultLists.polylines = polylines;
    }

    @Override
    public final void toggleMarkerEditing() {
        this.toggled = !this.toggled;
    }

    /**
     * Builds the edit ring from the place editor's saved points only when no edit markers exist,
     * so a second call does not duplicate them.
     */
    @Override
    public final void showEditMarkers() {
        PlaceEditData placeEditData;
        if (this.markerIds.size() != 0) {
            GeoUtils.Logger.log("testMarkerSave", this.tag, new String[]{"markers already on the map! Skipping AddList of Markers..."});
        } else {
            placeEditData = TaskFragment.getInstance().placeEditor.data;
            // Holds the index of the marker just added: 0 after the first point, so size - 1 names
            // the previous marker.
            int size = -1;
            Iterator it = placeEditData.markers.iterator();
            while (it.hasNext()) {
                MapMarker marker = this.googleMap.addMarker(new ac.MarkerOptions().position((GeoPoint2) it.next()).icon(ac.BitmapDescriptor.defaultMarker(240.0f)).draggable().title("point!"));
                this.markerIds.addLast(marker.getId());
                MarkerNode markerNode = new MarkerNode(this);
                markerNode.marker = marker;
                this.markerNodes.put(marker.getId(), markerNode);
                size++;
                if (this.markerNodes.size() >= 2) {
                    drawSegment((MarkerNode) this.markerNodes.get(this.markerIds.get(size - 1)), markerNode);
                }
            }
            // Draws the closing segment from the last marker back to the first and stores it in
            // the last node's polyline.
            if (this.markerNodes.size() >= 2) {
                drawSegment((MarkerNode) this.markerNodes.get(this.markerIds.get(this.markerNodes.size() - 1)), (MarkerNode) this.markerNodes.get(this.markerIds.get(0)));
            }
            // A currentMarker of -1 leaves all the markers at hue 240.
            highlightMarker(placeEditData.currentMarker);
        }
    }

    @Override
    public final void removeEditMarkers() {
        // Always takes the head of the list, so indices never shift under the loop; removing each
        // node's own line clears the ring's segments along with the markers.
        while (this.markerIds.size() > 0) {
            String markerId = (String) this.markerIds.get(0);
            MarkerNode markerNode = (MarkerNode) this.markerNodes.get(markerId);
            if (markerNode.polyline != null) {
                markerNode.polyline.remove();
            }
            if (markerNode.marker != null) {
                markerNode.marker.remove();
            }
            this.markerNodes.remove(markerId);
            this.markerIds.remove(0);
        }
    }

    @Override
    public final Object addPlace(Place place) {
        // Reduces each GeoPoint3 to a GeoPoint2 of its lat and lon, then returns the polygon as an
        // opaque handle for removePolygon and setPolygonState.
        List list = place.polygon;
        int size = list.size();
        ac.PolygonOptions polygonOptions = new ac.PolygonOptions();
        for (int pointIndex = 0; pointIndex < size; pointIndex++) {
            GeoPoint3 geoPoint3 = (GeoPoint3) list.get(pointIndex);
            polygonOptions.add(new GeoPoint2(geoPoint3.lat, geoPoint3.lon));
        }
        return this.googleMap.addPolygon(polygonOptions.strokeColor(Color.RED).geodesic().strokeWidth(2.0f));
    }

    /** Draws the region's box; the polygon is the region's colour listener. */
    public final geometry.ColorListener addRegion(BoundingBox box) {
        return this.googleMap.addPolygon(new ac.PolygonOptions().add(box.min).add(new GeoPoint2(box.min.latitude, box.max.longitude))
                .add(box.max).add(new GeoPoint2(box.max.latitude, box.min.longitude)).strokeWidth(2.0f));
    }

    @Override
    public final Object addMarker(Place place) {
        // The id mapping is kept only when the map returned a marker; the marker, possibly null,
        // is the handle that removeTarget later takes.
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
        // On first creation, this fetches the map, fits it to the bounds saved by onStop using the
        // pixel size from setCameraState, pushes the map types and applies the location and
        // traffic settings. With no map yet, sendMapTypes asks the listener to hide the type
        // control.
        if (this.shouldRestoreCamera) {
            this.googleMap = getMap();
            if (this.googleMap == null) {
                sendMapTypes();
                return;
            }
            if (TaskFragment.getInstance().viewBounds != null && this.restoredCamera != null) {
                this.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(TaskFragment.getInstance().viewBounds.bounds, this.restoredCamera.pixelWidth, this.restoredCamera.pixelHeight));
            }
            sendMapTypes();
            applyShowMyLocation();
            applyShowTraffic();
        }
        // Listeners are attached on every activity creation, provided a map is held, each
        // receiving this fragment.
        if (this.googleMap != null) {
            this.googleMap.setMapCallback(new GoogleMapCallbackAdapter(this));
            this.googleMap.setOnCameraChangeListener(new GoogleMapCameraListener(this));
            this.googleMap.setOnMapClickListener(new GoogleMapClickListener(this));
            this.googleMap.setOnMarkerDragListener(new GoogleMapMarkerDragListener(this));
            this.googleMap.setOnMarkerClickListener(new GoogleMapMarkerClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        GeoUtils.Logger.log("testMarkerSave", this.tag, new String[0]);
        // Names are added before super.onCreate, in the order setMapType's switch expects.
        this.mapTypeNames = new ArrayList();
        this.mapTypeNames.add(getString(R.string.google_normal));
        this.mapTypeNames.add(getString(R.string.google_satellite));
        this.mapTypeNames.add(getString(R.string.google_terrain));
        this.mapTypeNames.add(getString(R.string.google_hybrid));
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // With the listener gone, sendMapTypes and notifyViewportChanged skip their listener
        // calls.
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
        // The dialog appears only while the preference is on and the Play services check returns
        // something other than 0, its success code.
        if (TaskFragment.getInstance().showGooglePlayWarning && com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext()) != 0) {
            View inflate = View.inflate(getActivity(), R.layout.dialog_checkbox, null);
            CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkbox);
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new PlayWarningCheckListener(this));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.no_google_play).setTitle(R.string.google_play_generic_error).setView(inflate).setPositiveButton(R.string.ok, new GoogleMapDialogClickListener(this));
            builder.create().show();
        }
        GeoUtils.Logger.log("placecounter", this.tag, new String[0]);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        GeoUtils.Logger.log("testMarkerSave", this.tag, new String[0]);
        // Keeps onActivityCreated from refetching the map or moving the camera when the activity
        // is created again for this same instance.
        this.shouldRestoreCamera = false;
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStop() {
        super.onStop();
        GeoUtils.Logger.log(this.tag);
        // visibleRegion is set only in notifyViewportChanged, so nothing is saved if that never
        // ran.
        if (this.visibleRegion != null) {
            TaskFragment.getInstance().viewBounds = this.visibleRegion;
            TaskFragment.getInstance().saveSettings();
        }
    }

    final void notifyViewportChanged() {
        // The region is recorded on every call, so onStop can save it even when no request is
        // made.
        this.visibleRegion = this.googleMap.getProjection().getVisibleRegion();
        float zoom = this.googleMap.getCameraPosition().zoom;
        // Example: loadWikimapia on, no pending request, not resumed, zoom 5 and a listener
        // present give true; a zoom of exactly 4 gives false.
        boolean shouldLoad = TaskFragment.getInstance().loadWikimapia && !TaskFragment.getInstance().pendingRequest && !TaskFragment.getInstance().resumed && zoom > 4.0f && this.mapListener != null;
        if (shouldLoad) {
            SessionInfo sessionInfo = new SessionInfo(this.visibleRegion, zoom);
            ViewState viewState = new ViewState();
            viewState.session = sessionInfo;
            viewState.metrics = LayersDemoActivity.displayMetrics;
            viewState.count = 1;
            // The map is published to GeoUtils.MapHolder before the listener hears of the new
            // view.
            GeoUtils.MapHolder.setMap(this.googleMap);
            this.mapListener.onViewChanged(viewState);
        }
    }

    @Override
    public final void removeTarget(Object target) {
        if (target != null) {
            // The payload entry is dropped by the marker's id before the marker itself is removed;
            // a null target is ignored.
            this.markerPayloads.remove(((MapMarker) target).getId());
            ((MapMarker) target).remove();
        }
    }

    @Override
    public final void showPlace(Place place) {
        // The marker handle is cached on the place at slot MapSource.Google_Maps.ordinal() - 1; a
        // place without one is ignored. Otherwise its info window opens, the camera pans to it,
        // and the place goes to finderHandler.
        MapMarker marker = (MapMarker) place.attributeCache[MapSource.Google_Maps.ordinal() - 1];
        if (marker != null) {
            marker.showInfoWindow();
            moveCameraTo(marker.getPosition());
            TaskFragment.getInstance().finderHandler.obtainMessage(67, place).sendToTarget();
        }
    }

    @Override
    public final void setTilted(boolean tilted) {
        if (tilted) {
            // Keeps target and zoom and changes only tilt and bearing: 60 and 30 degrees when
            // tilted, both 0 otherwise.
            this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new ac.CameraBuilder().target(this.googleMap.getCameraPosition().target).tilt(60.0f).bearing(30.0f).zoom(this.googleMap.getCameraPosition().zoom).build()));
            return;
        }
        this.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new ac.CameraBuilder().target(this.googleMap.getCameraPosition().target).tilt(0.0f).bearing(0.0f).zoom(this.googleMap.getCameraPosition().zoom).build()));
    }

    @Override
    public final void removePolygon(Object polygon) {
        ((ac.Polygon) polygon).remove();
    }

    @Override
    public final void setPolygonState(Object shape, int state) {
        ac.Polygon polygon = (ac.Polygon) shape;
        GeoUtils.Logger.log("test_algorithm3_3", this.tag, new String[]{"m_State = " + state, "isVisible = " + polygon.isVisible(), polygon.getFillColor() + ""});
        // State 0 uses HttpConfig.normalColor and 1 uses activeColor; any other value sets a fill
        // of 0, which as an ARGB int is fully transparent.
        switch (state) {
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

/*
 * Drives GoogleMapFragment inside Host, an AppCompatActivity that adds a headless TaskFragment
 * under the tag "task" and then the layer. Tests then reach the TaskFragment through
 * TaskFragment.getInstance() to set options. Host implements both callback interfaces and logs
 * each interesting call name in calls, with its argument at the same index in args. A test
 * therefore finds an argument by indexOf on the name, which gives the first occurrence. Each test
 * builds a fresh Host through start and reads the layer's GoogleMap. tearDown destroys the
 * activity and resets the static GooglePlayServicesUtil.status.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.cyvedex.wmnavigator.wmap.ApiResponse;
import com.cyvedex.wmnavigator.wmap.HttpConfig;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RegionRequest;
import com.cyvedex.wmnavigator.wmap.RequestType;
import com.cyvedex.wmnavigator.wmap.SessionInfo;
import com.cyvedex.wmnavigator.wmap.TestPlaces;
import com.cyvedex.wmnavigator.wmap.ViewState;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import geometry.BoundingBox;
import geometry.GeoPoint2;
import geometry.MapMarker;
import geometry.MapPolyline;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapFragmentTest {

    /** Hosts TaskFragment and the Google layer as the main screen will, recording the calls. */
    public static class Host extends AppCompatActivity implements TaskCallback, MapViewListener {
        /**
         * Set in onCreate; tests reach the layer and its map only through this field.
         */
        GoogleMapFragment layer;
        final List<String> calls = new ArrayList<String>();
        final List<Object> args = new ArrayList<Object>();
        /**
         * Index of the selected edit marker; -1 until onMarkerAdded or setSelectedIndex sets it.
         */
        int selected = -1;

        @Override
        protected void onCreate(Bundle state) {
            // Set before super.onCreate, since AppCompatActivity throws when its theme is not an
            // AppCompat one.
            setTheme(R.style.Theme_AppCompat_Light);
            super.onCreate(state);
            FrameLayout container = new FrameLayout(this);
            // The layer transaction below adds into id 1, so the two must agree.
            container.setId(1);
            setContentView(container);
            // commitNow makes the TaskFragment exist before the layer is added in the next
            // transaction.
            getSupportFragmentManager().beginTransaction().add(new TaskFragment(), "task").commitNow();
            layer = new GoogleMapFragment();
            // The listener is set before the layer is committed, so any call it makes while
            // attaching already reaches Host.
            layer.setViewListener(this);
            getSupportFragmentManager().beginTransaction().add(1, layer).commitNow();
        }

        private void record(String call, Object arg) {
            calls.add(call);
            args.add(arg);
        }

        public int getSelectedIndex() { return selected; }
        public void onMapClick(GeoPoint2 point) { record("onMapClick", point); }
        public void onViewChanged(ViewState state) { record("onViewChanged", state); }
        public void showMapTypes(boolean ready) { record("showMapTypes", ready); }
        /**
         * Each added marker also becomes the selected one, which getSelectedIndex then reports.
         */
        public void onMarkerAdded(int i, double lat, double lon) { record("onMarkerAdded", i); selected = i; }
        public void setSelectedIndex(int i) { selected = i; }
        public void onMarkerDragged(int i, double lat, double lon) { record("onMarkerDragged", new GeoPoint2(lat, lon)); }
        /**
         * Only the place passed in is recorded; returning null is enough for these tests.
         */
        public Object createMarker(Place place, boolean flag) { record("createMarker", place); return null; }
        public void onMarkerTapped(Long id) { record("onMarkerTapped", id); }
        public void updateSelection(Object obj, int op) {}
        public void addPlaceMarker(RegionEntry entry) {}
        public void addPolygon(RegionRequest request) {}
        public void onShowMyLocationLoaded() {}
        public void removePlaceMarker(RegionEntry entry) {}
        public void removePolygon(RegionRequest request) {}
        public void clearListSelection(MapItemType type) {}
        public void showDetails() {}
        public void showLoginResult(LoginResult result) {}
        public void showApiResponse(ApiResponse response) {}
        public void zoomToFit() {}
        public void endPlaceLoading() {}
        public void refreshCounters() {}
        public void refreshLists() {}
        public void showMessage(String s) {}
        public void showPlaceLoading(String s) {}
        public void refreshMap() {}
        public void showProgress() {}
        public void hideProgress() {}
        public void showPlaceInfo(ObjectInfo info) {}
        public void updateButtons() {}
        public boolean onShowTrafficLoaded() { return false; }
    }

    /**
     * Kept so tearDown can destroy whichever activity the last start built.
     */
    private ActivityController<Host> controller;

    private Host start() {
        controller = Robolectric.buildActivity(Host.class).setup();
        // Runs whatever the activity and the layer posted while being set up.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static GoogleMap map(Host host) {
        return host.layer.getMap();
    }

    @After
    public void tearDown() {
        // Status is a static that outlives a test, and the missing-services test sets it to 2, so
        // it is put back to 0 after every test.
        com.google.android.gms.common.GooglePlayServicesUtil.status = 0;
        if (controller != null) {
            // Null when a test failed before start; the missing-services test destroys its first
            // activity itself and leaves the second here.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void cameraMoveAsksForThePlacesOfTheViewWhenZoomedIn() {
        Host host = start();
        // Place loading is switched on before the camera moves.
        TaskFragment.getInstance().loadWikimapia = true;
        // This box spans 60 by 100 degrees and produces no onViewChanged; the next one, about 0.02
        // by 0.04 degrees around 55.75, 37.62, does.
        map(host).moveCamera(CameraUpdateFactory.newLatLngBounds(new BoundingBox(new GeoPoint2(0, 0), new GeoPoint2(60, 100))));
        assertFalse(host.calls.contains("onViewChanged"));
        map(host).moveCamera(CameraUpdateFactory.newLatLngBounds(new BoundingBox(new GeoPoint2(55.74, 37.60), new GeoPoint2(55.76, 37.64))));
        // The first onViewChanged's ViewState must carry a session.
        ViewState state = (ViewState) host.args.get(host.calls.indexOf("onViewChanged"));
        assertNotNull(state.session);
        // SessionInfo.sharedView is a static read after the move. Its bounds must contain 55.75,
        // 37.62 and span under 0.1 degree of latitude; the box moved to spans 0.02.
        BoundingBox view = SessionInfo.sharedView.bounds;
        assertTrue(view.contains(new GeoPoint2(55.75, 37.62)));
        assertTrue(view.max.latitude - view.min.latitude < 0.1);
    }

    @Test
    public void placesAreDrawnRecolouredAndRemoved() {
        Host host = start();
        // Place 7 centred at 55.75, 37.62 with 0.01. Its outline's first point is 0.01 lower in
        // both coordinates: 55.74, 37.61.
        Place place = TestPlaces.place(7, "Park", 55.75, 37.62, 0.01);
        ac.Polygon polygon = (ac.Polygon) host.layer.addPlace(place);
        assertEquals(new GeoPoint2(55.74, 37.61), polygon.points.get(0));
        MapMarker marker = (MapMarker) host.layer.addMarker(place);
        assertEquals(new GeoPoint2(55.75, 37.62), marker.getPosition());
        // markerPayloads maps the map marker id to the place id, 7; the tap test shows this id is
        // what onMarkerTapped later receives.
        assertEquals(7L, host.layer.markerPayloads.get(marker.getId()));
        // State 1 fills with HttpConfig.activeColor and 0 with normalColor.
        host.layer.setPolygonState(polygon, 1);
        assertEquals(HttpConfig.activeColor, polygon.getFillColor());
        host.layer.setPolygonState(polygon, 0);
        assertEquals(HttpConfig.normalColor, polygon.getFillColor());
        // Removing both shapes must also drop the marker's entry from markerPayloads, not just the
        // shapes from the map.
        host.layer.removePolygon(polygon);
        host.layer.removeTarget(marker);
        assertTrue(map(host).polygons.isEmpty() && map(host).markers.isEmpty());
        assertTrue(host.layer.markerPayloads.isEmpty());
    }

    @Test
    public void tapsReachTheListenerAndAMarkerTapShowsItsPlace() throws Exception {
        Host host = start();
        // The map source is set to Google_Maps before the click.
        TaskFragment.getInstance().mapSource = MapSource.Google_Maps;
        map(host).click(new GeoPoint2(1, 2));
        assertEquals(new GeoPoint2(1, 2), host.args.get(host.calls.indexOf("onMapClick")));
        Place place = TestPlaces.place(8, "Museum", 55.75, 37.62, 0.01);
        // The place is registered with the map manager through a search-type RegionEntry before
        // its marker is tapped.
        TaskFragment.getInstance().mapManager.putMarker(new RegionEntry(
                new RegionRequest(null, null, null, 0, 0, RequestType.SEARCH), place));
        MapMarker marker = (MapMarker) host.layer.addMarker(place);
        // The tap shows the info window at once and reports place id 8, while the place itself
        // comes back later through createMarker.
        map(host).clickMarker(marker);
        assertTrue(marker.infoWindowShown);
        assertEquals(8L, host.args.get(host.calls.indexOf("onMarkerTapped")));
        // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each time,
        // because createMarker arrives asynchronously.
        for (int i = 0; i < 100 && !host.calls.contains("createMarker"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(place, host.args.get(host.calls.indexOf("createMarker")));
        // A marker whose place has left the storage is still shown, and nothing is asked for it.
        MapMarker gone = (MapMarker) host.layer.addMarker(TestPlaces.place(9, "Gone", 1, 1, 0.01));
        map(host).clickMarker(gone);
        assertTrue(gone.infoWindowShown);
    }

    @Test
    public void outlineIsEditedWithTapsDragsAndRemovals() {
        Host host = start();
        GoogleMap map = map(host);
        // With editing on, each map click adds an outline marker.
        host.layer.toggleMarkerEditing();
        map.click(new GeoPoint2(10, 10));
        map.click(new GeoPoint2(10, 11));
        map.click(new GeoPoint2(11, 11));
        // Three clicks give three markers, and the polyline count follows the marker count: 3 now,
        // 2 after a removal.
        assertEquals(3, Collections.frequency(host.calls, "onMarkerAdded"));
        assertEquals(3, map.markers.size());
        assertEquals(3, map.polylines.size());
        MapMarker second = map.markers.get(1);
        // Dragging the second marker from 10,11 to 9,11 must move the end of m0's line and the
        // start of m1's, and leave the marker's alpha at 1.
        map.dragMarker(second, new GeoPoint2(9, 11));
        GeoPoint2 moved = new GeoPoint2(9, 11);
        assertEquals(moved, host.args.get(host.calls.indexOf("onMarkerDragged")));
        assertEquals(1f, second.alpha, 0);
        assertEquals(moved, ((MarkerNode) host.layer.markerNodes.get("m0")).polyline.getPoints().get(1));
        assertEquals(moved, ((MarkerNode) host.layer.markerNodes.get("m1")).polyline.getPoints().get(0));
        // Removing index 1 leaves 10,10 and 11,11, so index 1 then refers to 11,11, where the
        // camera is expected to move.
        host.layer.removeMarker(1);
        assertEquals(2, map.markers.size());
        assertEquals(2, map.polylines.size());
        host.layer.moveCameraToMarker(1);
        assertEquals(new GeoPoint2(11, 11), map.getCameraPosition().target);
        host.layer.removeEditMarkers();
        assertTrue(map.markers.isEmpty() && map.polylines.isEmpty());
        // The editor's stored outline comes back with its current marker selected (hue 0).
        TaskFragment.getInstance().placeEditor.data.markers.addAll(
                Arrays.asList(new GeoPoint2(1, 1), new GeoPoint2(1, 2), new GeoPoint2(2, 2)));
        TaskFragment.getInstance().placeEditor.data.currentMarker = 1;
        host.layer.showEditMarkers();
        // Three stored points give three polylines; the other markers use hue 240.
        assertEquals(3, map.polylines.size());
        assertEquals(240f, map.markers.get(0).icon.hue, 0);
        assertEquals(0f, map.markers.get(1).icon.hue, 0);
    }

    @Test
    public void missingPlayServicesWarnUntilTheBoxIsTicked() {
        // Set before start so the layer sees it while starting.
        com.google.android.gms.common.GooglePlayServicesUtil.status = 2;
        start();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        assertFalse(TaskFragment.getInstance().showGooglePlayWarning);
        assertFalse(TaskFragment.getInstance().prefs.getBoolean("pref_show_google_play_warning", true));
        // After a restart with the same status, the latest dialog is still the first one, so no
        // second warning was shown.
        controller.pause().stop().destroy();
        start();
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void debugHelpersTiltMoveAndOutlineTheView() {
        Host host = start();
        GoogleMap map = map(host);
        // Tilt true sets the camera to 60 degrees; false sets it back to 0.
        host.layer.setTilted(true);
        assertEquals(60f, map.getCameraPosition().tilt, 0);
        host.layer.setTilted(false);
        assertEquals(0f, map.getCameraPosition().tilt, 0);
        host.layer.moveToPredefinedPlace(false);
        // The predefined place must fall within 55.748 to 55.757 latitude and 37.609 to 37.637
        // longitude.
        assertTrue(new BoundingBox(new GeoPoint2(55.748, 37.609), new GeoPoint2(55.757, 37.637))
                .contains(map.getCameraPosition().target));
        host.layer.drawViewBounds();
        // After two calls there are still four markers and four polylines, so the second outline
        // replaces the first instead of adding to it.
        host.layer.drawViewBounds();
        assertEquals(4, map.markers.size());
        assertEquals(4, map.polylines.size());
        // The first marker sits on the visible region's farLeft corner, and every map marker is
        // also held in TaskFragment's debugShapes.
        assertEquals(map.getProjection().getVisibleRegion().farLeft, map.markers.get(0).getPosition());
        assertTrue(TaskFragment.getInstance().debugShapes.markers.containsAll(map.markers));
    }

    @Test
    public void layerStartsWithMapTypesAndPreferences() {
        // commit writes synchronously, so the traffic preference is stored before the layer
        // starts. The my-location preference is left unset and ends false.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("show_button_traffic", true).commit();
        Host host = start();
        assertEquals(Arrays.asList("Normal", "Satellite", "Terrain", "Hybrid"),
                TaskFragment.getInstance().getMapTypes().names);
        assertEquals(Boolean.TRUE, host.args.get(host.calls.indexOf("showMapTypes")));
        assertTrue(map(host).traffic);
        assertFalse(map(host).myLocation);
        // Index 1 gives SATELLITE and 3 gives HYBRID, in the same order as the names Normal,
        // Satellite, Terrain, Hybrid.
        host.layer.setMapType(1);
        assertEquals(GoogleMap.SATELLITE, map(host).mapType);
        host.layer.setMapType(3);
        assertEquals(GoogleMap.HYBRID, map(host).mapType);
    }
}

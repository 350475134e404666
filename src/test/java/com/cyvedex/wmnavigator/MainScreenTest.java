/*
 * Runs LayersDemoActivity through ScreenTest's helpers against the test server. Covered here: the
 * first-start source choice and its restore, map type and toggles, place loading with the error
 * warning, taps on places, recreation, and the debug panel. Loading and info requests finish
 * asynchronously, so most checks poll with idleUntil rather than one idle.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import geometry.GeoPoint2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs from LayersDemoActivity's start, against the places API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ScreenTest {

    @Test
    public void firstStartAsksForTheSourceAndTheNextStartRestoresIt() {
        LayersDemoActivity activity = chooseGoogle(start());
        // Choosing Google puts a GoogleMapFragment into wm_layout_map, fills the spinner with four
        // map types and stores 1 under pref_map_source.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wm_layout_map) instanceof GoogleMapFragment);
        assertEquals(4, ((Spinner) activity.findViewById(R.id.layers_spinner)).getAdapter().getCount());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getInt("pref_map_source", 0));

        controller.pause().stop().destroy();
        // Captured before restarting; if the second start showed the chooser again, the latest
        // dialog would no longer be this one.
        AlertDialog firstDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        activity = start();
        assertSame(firstDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wm_layout_map) instanceof GoogleMapFragment);
    }

    @Test
    public void mapTypeAndTogglesReachTheLayer() {
        LayersDemoActivity activity = chooseGoogle(start());
        activity.findViewById(R.id.action_layer_list).performClick();
        // Advances the looper by 100 ms so delayed work from the click runs before the spinner is
        // set.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((Spinner) activity.findViewById(R.id.layers_spinner)).setSelection(1);
        // Selection listeners run on the looper, so it is idled before the map type is read; index
        // 1 gives SATELLITE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GoogleMap.SATELLITE, map(activity).mapType);

        activity.findViewById(R.id.traffic).performClick();
        activity.findViewById(R.id.my_location).performClick();
        activity.findViewById(R.id.loadWMdata).performClick();
        // Each toggle sets a TaskFragment flag, and traffic and my-location also reach the map.
        assertTrue(activity.taskFragment.showTraffic && activity.taskFragment.showMyLocation);
        assertTrue(activity.taskFragment.loadWikimapia);
        assertTrue(map(activity).traffic && map(activity).myLocation);
    }

    @Test
    public void cameraMoveLoadsAndDrawsThePlacesAndAnErrorBlinksTheWarning() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        showPark(activity);
        // The info text must read exactly 12 places and 0 markers for the park view.
        assertTrue(idleUntil(() -> ((TextView) activity.findViewById(R.id.info)).getText().toString()
            .equals("Places: 12 Markers: 0")));

        MenuItem warning = activity.warningMenuItem;
        assertNotNull(warning);
        // With server.failing set, the next camera move is expected to turn the warning icon red
        // and later back to the normal icon.
        server.failing = true;
        map(activity).moveCamera(CameraUpdateFactory.newLatLngBounds(new geometry.BoundingBox(new GeoPoint2(55.74, 37.56), new GeoPoint2(55.75, 37.58))));
        assertTrue(idleUntil(() -> shadowOf(warning.getIcon()).getCreatedFromResId() == R.drawable.ic_action_warning_red));
        assertTrue(idleUntil(() -> shadowOf(warning.getIcon()).getCreatedFromResId() == R.drawable.ic_action_warning));
    }

    @Test
    public void tapSelectsAPlaceAndASecondTapAsksForItsInfo() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        showPark(activity);
        // The first tap on this point selects the place and shows its name and id as a toast.
        map(activity).click(new GeoPoint2(55.7305, 37.6035));
        assertTrue(idleUntil(() -> "Gorky Park\n(ID = 1001)".equals(ShadowToast.getTextOfLatestToast())));

        // A second tap on the same point loads the place's info and then starts
        // WM_PlaceInfo_Activity.
        map(activity).click(new GeoPoint2(55.7305, 37.6035));
        assertTrue(idleUntil(() -> activity.taskFragment.placeInfo != null));
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(WM_PlaceInfo_Activity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationKeepsTheEngineAndTheMapLayer() {
        LayersDemoActivity activity = chooseGoogle(start());
        TaskFragment engine = activity.taskFragment;
        // recreate rebuilds the activity as a rotation would. The same TaskFragment must survive,
        // and the layer it holds is rebound to the new activity as both host and map listener.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LayersDemoActivity rotated = controller.get();
        assertNotSame(activity, rotated);
        assertSame(engine, rotated.taskFragment);
        GoogleMapFragment layer = (GoogleMapFragment) rotated.taskFragment.layers[0];
        assertSame(rotated, layer.getActivity());
        assertSame(rotated, layer.mapListener);
    }

    @Test
    public void debugPanelTiltsMovesAndOutlinesAndAppInfoOpens() {
        LayersDemoActivity activity = chooseGoogle(start());
        // The debug panel opens from the menu; idling lets its fragment transaction run before its
        // views are clicked.
        shadowOf(activity).clickMenuItem(R.id.action_debug_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.checkBoxTilt).performClick();
        assertEquals(60f, map(activity).getCameraPosition().tilt, 0);
        activity.findViewById(R.id.checkBoxTilt).performClick();
        assertEquals(0f, map(activity).getCameraPosition().tilt, 0);
        activity.findViewById(R.id.button_WMap_request1).performClick();
        // request1 moves the camera so the visible region contains 55.752, 37.62.
        assertTrue(map(activity).getProjection().getVisibleRegion().bounds.contains(new GeoPoint2(55.752, 37.62)));
        activity.findViewById(R.id.button_WMap_draw).performClick();
        // draw adds four outline polylines, while the markers-on-map label stays at 0.
        assertEquals(4, map(activity).polylines.size());
        assertEquals("0", ((TextView) activity.findViewById(R.id.wm_label_markers_on_map_count)).getText().toString());

        // The app info item starts AppInfoActivity.
        shadowOf(activity).clickMenuItem(R.id.action_appinfo);
        assertEquals(com.cyvedex.wmnavigator.appinfo.AppInfoActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

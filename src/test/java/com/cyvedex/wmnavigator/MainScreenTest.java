package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;
import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.c_2;

import java.util.function.BooleanSupplier;

import geometry.GeoPoint2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PlacesApiServer;

/** The main screen's jobs from LayersDemoActivity's start, against the places API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private PlacesApiServer server;
    private ActivityController<LayersDemoActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = PlacesApiServer.start();
        WikimapiaApi.baseUrl = server.apiUrl();
        WikimapiaApi.siteUrl = server.siteUrl();
        WikimapiaApi.setLanguage("en");
        PlaceStorage.getInstance().reset();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    private LayersDemoActivity start() {
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Starts the screen with the Google source chosen in the first-start dialog; the default-key
     * warning shown over it is ticked away for good.
     */
    static LayersDemoActivity chooseGoogle(LayersDemoActivity activity) {
        return chooseSource(activity, 0);
    }

    /** Picks item (0 Google, 1 Yandex) in the map-source dialog, past a first start's key warning. */
    static LayersDemoActivity chooseSource(LayersDemoActivity activity, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog.getListView() == null) {
            ((CheckBox) dialog.findViewById(R.id.dont_show_again_checkbox)).setChecked(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        }
        dialog.getListView().setItemChecked(item, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static c_2 map(LayersDemoActivity activity) {
        return ((GoogleMapFragment) activity.taskFragment.layers[0]).a();
    }

    /** Turns place loading on and moves the camera over Gorky Park and Neskuchny Garden. */
    static void showPark(LayersDemoActivity activity) throws InterruptedException {
        activity.findViewById(R.id.loadWMdata).performClick();
        map(activity).a(b_2.a(new geometry.BoundingBox(new GeoPoint2(55.716, 37.588), new GeoPoint2(55.734, 37.607))));
        assertTrue(idleUntil(() -> map(activity).polygons.size() >= 12));
    }

    @Test
    public void firstStartAsksForTheSourceAndTheNextStartRestoresIt() {
        LayersDemoActivity activity = chooseGoogle(start());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wm_layout_map) instanceof GoogleMapFragment);
        assertEquals(4, ((Spinner) activity.findViewById(R.id.layers_spinner)).getAdapter().getCount());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getInt("pref_map_source", 0));

        controller.pause().stop().destroy();
        AlertDialog firstDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        activity = start();
        assertSame(firstDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wm_layout_map) instanceof GoogleMapFragment);
    }

    @Test
    public void mapTypeAndTogglesReachTheLayer() {
        LayersDemoActivity activity = chooseGoogle(start());
        activity.findViewById(R.id.action_layer_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((Spinner) activity.findViewById(R.id.layers_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(c_2.SATELLITE, map(activity).mapType);

        activity.findViewById(R.id.traffic).performClick();
        activity.findViewById(R.id.my_location).performClick();
        activity.findViewById(R.id.loadWMdata).performClick();
        assertTrue(activity.taskFragment.showTraffic && activity.taskFragment.showMyLocation);
        assertTrue(activity.taskFragment.loadWikimapia);
        assertTrue(map(activity).traffic && map(activity).myLocation);
    }

    @Test
    public void cameraMoveLoadsAndDrawsThePlacesAndAnErrorBlinksTheWarning() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        showPark(activity);
        assertTrue(idleUntil(() -> ((TextView) activity.findViewById(R.id.info)).getText().toString()
            .equals("Places: 12 Markers: 0")));

        MenuItem warning = activity.refreshMenuItem;
        assertNotNull(warning);
        server.failing = true;
        map(activity).a(b_2.a(new geometry.BoundingBox(new GeoPoint2(55.74, 37.56), new GeoPoint2(55.75, 37.58))));
        assertTrue(idleUntil(() -> shadowOf(warning.getIcon()).getCreatedFromResId() == R.drawable.ic_action_warning_red));
        assertTrue(idleUntil(() -> shadowOf(warning.getIcon()).getCreatedFromResId() == R.drawable.ic_action_warning));
    }

    @Test
    public void tapSelectsAPlaceAndASecondTapAsksForItsInfo() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        showPark(activity);
        map(activity).click(new GeoPoint2(55.7305, 37.6035));
        assertTrue(idleUntil(() -> "Gorky Park\n(ID = 1001)".equals(ShadowToast.getTextOfLatestToast())));

        map(activity).click(new GeoPoint2(55.7305, 37.6035));
        assertTrue(idleUntil(() -> activity.taskFragment.overlayView != null));
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(WM_PlaceInfo_Activity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rotationKeepsTheEngineAndTheMapLayer() {
        LayersDemoActivity activity = chooseGoogle(start());
        TaskFragment engine = activity.taskFragment;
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
        shadowOf(activity).clickMenuItem(R.id.action_debug_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.checkBoxTilt).performClick();
        assertEquals(60f, map(activity).b().tilt, 0);
        activity.findViewById(R.id.checkBoxTilt).performClick();
        assertEquals(0f, map(activity).b().tilt, 0);
        activity.findViewById(R.id.button_WMap_request1).performClick();
        assertTrue(map(activity).c().a().bounds.contains(new GeoPoint2(55.752, 37.62)));
        activity.findViewById(R.id.button_WMap_draw).performClick();
        assertEquals(4, map(activity).polylines.size());
        assertEquals("0", ((TextView) activity.findViewById(R.id.wm_label_markers_on_map_count)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_appinfo);
        assertEquals(com.cyvedex.wmnavigator.appinfo.AppInfoActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

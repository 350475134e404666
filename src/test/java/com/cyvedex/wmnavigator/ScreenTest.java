package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;

import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import java.util.function.BooleanSupplier;

import geometry.GeoPoint2;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.PlacesApiServer;

/**
 * Base of the job tests that run from LayersDemoActivity's start: the places API stand-in up and
 * the app's hosts pointed at it, the place storage empty, and helpers that drive the screen.
 */
public abstract class ScreenTest {

    protected PlacesApiServer server;
    protected ActivityController<LayersDemoActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = PlacesApiServer.start();
        WikimapiaApi.baseUrl = server.apiUrl();
        WikimapiaApi.siteUrl = server.siteUrl();
        WikimapiaApi.setLanguage("en");
        PlaceStorage.getInstance().reset();
    }

    @After
    public void stopScreenAndServer() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /** Starts the main screen as the launcher does. */
    protected LayersDemoActivity start() {
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the main looper until done holds, for at most about ten seconds. */
    static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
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

    static GoogleMap map(LayersDemoActivity activity) {
        return ((GoogleMapFragment) activity.taskFragment.layers[0]).getMap();
    }

    /** Turns place loading on and moves the camera over Gorky Park and Neskuchny Garden. */
    static void showPark(LayersDemoActivity activity) throws InterruptedException {
        activity.findViewById(R.id.loadWMdata).performClick();
        map(activity).moveCamera(CameraUpdateFactory.newLatLngBounds(new geometry.BoundingBox(new GeoPoint2(55.716, 37.588), new GeoPoint2(55.734, 37.607))));
        assertTrue(idleUntil(() -> map(activity).polygons.size() >= 12));
    }
}

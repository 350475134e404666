package com.cyvedex.wmnavigator;

import static com.cyvedex.wmnavigator.MainScreenTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;

import com.cyvedex.wmnavigator.wmap.GeoPoint2;
import com.cyvedex.wmnavigator.wmap.HttpConfig;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;
import com.cyvedex.wmnavigator.yandexmaps.LayerItemOverlay;
import com.cyvedex.wmnavigator.yandexmaps.YandexMapsFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

import server.PlacesApiServer;

/** The Yandex map layer's jobs from LayersDemoActivity's start, against the places API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YandexMapTest {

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

    /** Starts the screen and answers the first-start dialog with the Yandex source. */
    private LayersDemoActivity startYandex() {
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        return MainScreenTest.chooseSource(controller.get(), 1);
    }

    private static MapController map(LayersDemoActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapview)).getMapController();
    }

    private static List<LayerItemOverlay> polygons(LayersDemoActivity activity) {
        return map(activity).getOverlayManager().overlays.stream().filter(o -> o instanceof LayerItemOverlay)
            .map(o -> (LayerItemOverlay) o).collect(Collectors.toList());
    }

    /** Turns place loading on, centres the map on Gorky Park and zooms to the park area. */
    private static void showPark(LayersDemoActivity activity) throws InterruptedException {
        activity.findViewById(R.id.loadWMdata).performClick();
        map(activity).setPositionNoAnimationTo(new GeoPoint(55.725, 37.5975), 10f);
        map(activity).setZoomToSpan(0.018, 0.019);
        assertTrue(idleUntil(() -> polygons(activity).size() >= 12));
    }

    private static void tap(LayersDemoActivity activity, double latitude, double longitude) {
        ScreenPoint point = map(activity).getScreenPoint(new GeoPoint(latitude, longitude));
        map(activity).tap(point.getX(), point.getY());
    }

    @Test
    public void yandexReplacesGoogleOffersItsLayersAndSwitchesHd() {
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        LayersDemoActivity activity = MainScreenTest.chooseSource(controller.get(), 0);
        shadowOf(activity).clickMenuItem(R.id.action_map_type);
        MainScreenTest.chooseSource(activity, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wm_layout_map) instanceof YandexMapsFragment);
        Spinner spinner = (Spinner) activity.findViewById(R.id.layers_spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        activity.findViewById(R.id.action_layer_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(map(activity).getListMapLayer().get(1), map(activity).currentMapLayer);
        activity.findViewById(R.id.hdToggle).performClick();
        assertTrue(map(activity).isHDMode());
    }

    @Test
    public void nextStartRestoresTheYandexLayerAtTheSavedRegion() {
        LayersDemoActivity activity = startYandex();
        map(activity).setPositionNoAnimationTo(new GeoPoint(55.725, 37.5975), 10f);
        map(activity).setZoomToSpan(0.018, 0.019);
        float zoom = map(activity).getZoomCurrent();
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        GeoPoint center = map(controller.get()).getGeoPoint(new ScreenPoint(160, map(controller.get()).getHeight() / 2f));
        assertEquals(55.725, center.getLat(), 1e-3);
        assertEquals(37.5975, center.getLon(), 1e-3);
        assertEquals(zoom, map(controller.get()).getZoomCurrent(), 0.1);
    }

    @Test
    public void zoomEndLoadsTheViewsPlacesAsPolygonsInTheSelectionColours() throws Exception {
        LayersDemoActivity activity = startYandex();
        showPark(activity);
        assertTrue(polygons(activity).stream().allMatch(p -> p.layer.getColor() == HttpConfig.normalColor));
        assertEquals(12, polygons(activity).size());
        assertTrue(polygons(activity).contains(PlaceStorage.getInstance().getPlaceOnMap(1001L).place.attributes[1]));
    }

    @Test
    public void tapFindsThePlaceAndASearchMarkersBalloonSelectsItsPlace() throws Exception {
        LayersDemoActivity activity = startYandex();
        showPark(activity);
        tap(activity, 55.7305, 37.6035);
        assertTrue(idleUntil(() -> "Gorky Park\n(ID = 1001)".equals(ShadowToast.getTextOfLatestToast())));
        LayerItemOverlay park = (LayerItemOverlay) PlaceStorage.getInstance().getPlaceOnMap(1001L).place.attributes[1];
        assertTrue(idleUntil(() -> park.layer.getColor() == HttpConfig.activeColor));

        // A search beside the view: its marker is drawn, and a tap on it opens its balloon.
        GeoPoint2 query = new GeoPoint2();
        query.title = "station";
        query.view = NetworkJobsTest.view(55.74, 37.56, 55.75, 37.58);
        activity.taskFragment.splitterHandler.obtainMessage(1111, query).sendToTarget();
        assertTrue(idleUntil(() -> PlaceStorage.getInstance().getRemovedPlace(1004L) != null));
        Place station = PlaceStorage.getInstance().getRemovedPlace(1004L).place;
        assertTrue(idleUntil(() -> station.attributeCache[1] != null));
        GeoPoint marker = ((OverlayItem) station.attributeCache[1]).getGeoPoint();
        map(activity).setPositionAnimationTo(marker);
        tap(activity, marker.getLat(), marker.getLon());
        assertTrue(idleUntil(() -> station.attributes[1] instanceof OverlayItem));
    }
}

/*
 * Runs the main screen with the Yandex map source and checks the jobs of its map layer against the
 * local places API server. The tests cover switching from Google, restoring the saved region on
 * the next start, loading the view's places as polygon overlays, and selecting places by tap.
 * Helpers reach into the map view's controller: polygons filters the overlay list down to place
 * polygons, showYandexPark turns loading on and zooms to the park, and tap projects a coordinate
 * to a screen point before tapping. Every wait goes through idleUntil, because loads and
 * selections finish only after queued work has run.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import com.cyvedex.wmnavigator.wmap.SearchArea;
import com.cyvedex.wmnavigator.wmap.HttpConfig;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.SessionInfo;
import com.cyvedex.wmnavigator.yandexmaps.LayerItemOverlay;
import com.cyvedex.wmnavigator.yandexmaps.YandexMapsFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapView;
import ru.yandex.yandexmapkit.overlay.OverlayItem;
import ru.yandex.yandexmapkit.utils.GeoPoint;
import ru.yandex.yandexmapkit.utils.ScreenPoint;

/** The Yandex map layer's jobs from LayersDemoActivity's start, against the places API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YandexMapTest extends ScreenTest {

    /** Starts the screen and answers the first-start dialog with the Yandex source. */
    private LayersDemoActivity startYandex() {
        return chooseSource(start(), 1);
    }

    private static MapController yandex(LayersDemoActivity activity) {
        // Fetches the controller from the given activity's current map view on every call, so it
        // follows an activity that has been restarted.
        return ((MapView) activity.findViewById(R.id.mapview)).getMapController();
    }

    private static List<LayerItemOverlay> polygons(LayersDemoActivity activity) {
        // Keeps only LayerItemOverlay instances, which are where place polygons are drawn; other
        // overlays in the manager are left out.
        return yandex(activity).getOverlayManager().overlays.stream().filter(o -> o instanceof LayerItemOverlay)
            .map(o -> (LayerItemOverlay) o).collect(Collectors.toList());
    }

    /** Turns place loading on, centres the map on Gorky Park and zooms to the park area. */
    private static void showYandexPark(LayersDemoActivity activity) throws InterruptedException {
        activity.findViewById(R.id.loadWMdata).performClick();
        // Centres the map first at zoom 10, then setZoomToSpan fits 0.018 by 0.019 degrees around
        // that centre. This matches the park box used on the Google side: 55.716 to 55.734
        // latitude and 37.588 to 37.607 longitude, centred on 55.725, 37.5975.
        yandex(activity).setPositionNoAnimationTo(new GeoPoint(55.725, 37.5975), 10f);
        yandex(activity).setZoomToSpan(0.018, 0.019);
        // At least twelve, because the park area's places reach the map as that many polygons.
        assertTrue(idleUntil(() -> polygons(activity).size() >= 12));
    }

    private static void tap(LayersDemoActivity activity, double latitude, double longitude) {
        // Converts the coordinate through the controller's projection, so the tap lands wherever
        // that point currently shows on screen.
        ScreenPoint point = yandex(activity).getScreenPoint(new GeoPoint(latitude, longitude));
        yandex(activity).tap(point.getX(), point.getY());
    }

    @Test
    public void yandexReplacesGoogleOffersItsLayersAndSwitchesHd() {
        // Built directly rather than through start, so Google can be chosen first; the menu's
        // map-type item then reopens the source dialog so Yandex can be picked.
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        LayersDemoActivity activity = chooseSource(controller.get(), 0);
        shadowOf(activity).clickMenuItem(R.id.action_map_type);
        chooseSource(activity, 1);
        // After the switch, the map slot holds the Yandex fragment instead of the Google one.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.wm_layout_map) instanceof YandexMapsFragment);
        Spinner spinner = (Spinner) activity.findViewById(R.id.layers_spinner);
        assertEquals(3, spinner.getAdapter().getCount());
        activity.findViewById(R.id.action_layer_list).performClick();
        // idleFor advances the looper clock by 100 ms, so posts delayed by the layer-list click
        // run before the spinner is used.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting spinner position 1 makes the controller's current layer the very same object
        // as the second entry of its layer list.
        assertSame(yandex(activity).getListMapLayer().get(1), yandex(activity).currentMapLayer);
        activity.findViewById(R.id.hdToggle).performClick();
        assertTrue(yandex(activity).isHDMode());
    }

    @Test
    public void nextStartRestoresTheYandexLayerAtTheSavedRegionAndLoadsItsPlaces() throws Exception {
        LayersDemoActivity activity = startYandex();
        // The position and zoom set here are what the next start must restore.
        yandex(activity).setPositionNoAnimationTo(new GeoPoint(55.725, 37.5975), 10f);
        yandex(activity).setZoomToSpan(0.018, 0.019);
        float zoom = yandex(activity).getZoomCurrent();
        // Saves place loading as switched on, so the restarted screen loads places at the restored
        // region without a click.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_load_wikimapia", true).commit();
        // Tearing the activity down ends this session; start() then builds a fresh activity into
        // controller.
        controller.pause().stop().destroy();
        start();
        // Exactly twelve polygons show that the restored region is the park area.
        assertTrue(idleUntil(() -> polygons(controller.get()).size() == 12));
        // Takes the geo point at screen x 160 and half the map's height and compares it with the
        // centre set before the restart, within 0.001 degrees.
        GeoPoint center = yandex(controller.get()).getGeoPoint(new ScreenPoint(160, yandex(controller.get()).getHeight() / 2f));
        assertEquals(55.725, center.getLat(), 1e-3);
        assertEquals(37.5975, center.getLon(), 1e-3);
        // The restored zoom may differ from the saved one by at most 0.1.
        assertEquals(zoom, yandex(controller.get()).getZoomCurrent(), 0.1);
    }

    @Test
    public void zoomEndLoadsTheViewsPlacesAsPolygonsInTheSelectionColours() throws Exception {
        startYandex();
        // The earlier session's whole-world view is saved; the first load takes the view on screen.
        controller.pause().stop().destroy();
        // The map is positioned before the load click, so the first load requests this view.
        LayersDemoActivity activity = start();
        yandex(activity).setPositionNoAnimationTo(new GeoPoint(55.725, 37.5975), 10f);
        yandex(activity).setZoomToSpan(0.018, 0.019);
        activity.findViewById(R.id.loadWMdata).performClick();
        // The shared view's latitude span must be under 0.1 degrees. That holds for the park view,
        // about 0.018 degrees, but not for the whole-world view that was saved earlier.
        assertTrue(SessionInfo.sharedView.bounds.max.latitude - SessionInfo.sharedView.bounds.min.latitude < 0.1);
        assertTrue(idleUntil(() -> polygons(activity).size() >= 12));
        // Polygons of places that are not selected are painted in the normal colour.
        assertTrue(polygons(activity).stream().allMatch(p -> p.paint.getColor() == HttpConfig.normalColor));
        assertEquals(12, polygons(activity).size());
        // On this source, a place's drawn overlay is kept in attribute slot 1, and that exact
        // object is one of the map's overlays.
        assertTrue(polygons(activity).contains(PlaceStorage.getInstance().getPlaceOnMap(1001L).place.attributes[1]));
    }

    @Test
    public void tapFindsThePlaceAndASearchMarkersBalloonSelectsItsPlace() throws Exception {
        LayersDemoActivity activity = startYandex();
        showYandexPark(activity);
        // The point 55.7305, 37.6035 falls inside the park's polygon, so the tap selects place
        // 1001, shows a toast of its title and id, and repaints its overlay in the active colour.
        tap(activity, 55.7305, 37.6035);
        assertTrue(idleUntil(() -> "Gorky Park\n(ID = 1001)".equals(ShadowToast.getTextOfLatestToast())));
        LayerItemOverlay park = (LayerItemOverlay) PlaceStorage.getInstance().getPlaceOnMap(1001L).place.attributes[1];
        assertTrue(idleUntil(() -> park.paint.getColor() == HttpConfig.activeColor));

        // A search beside the view: its marker is drawn, and a tap on it opens its balloon.
        SearchArea query = new SearchArea();
        query.title = "station";
        query.view = NetworkJobsTest.view(55.74, 37.56, 55.75, 37.58);
        // Sends the search to the splitter handler as message 1111, with the SearchArea as its
        // object; the station area lies outside the current park view.
        activity.taskFragment.splitterHandler.obtainMessage(1111, query).sendToTarget();
        assertTrue(idleUntil(() -> PlaceStorage.getInstance().getMarker(1004L) != null));
        Place station = PlaceStorage.getInstance().getMarker(1004L).place;
        // attributeCache slot 1 is filled once the marker's overlay item exists; that item's point
        // is where the tap has to land.
        assertTrue(idleUntil(() -> station.attributeCache[1] != null));
        GeoPoint marker = ((OverlayItem) station.attributeCache[1]).getGeoPoint();
        // Moves the map to the marker first, so its screen point lies within the view before the
        // tap.
        yandex(activity).setPositionAnimationTo(marker);
        tap(activity, marker.getLat(), marker.getLon());
        // After the balloon tap, the station's overlay item sits in attribute slot 1, which is how
        // the test sees that the station was selected.
        assertTrue(idleUntil(() -> station.attributes[1] instanceof OverlayItem));
    }
}

/*
 * Runs the app's network jobs end to end against a local PlacesApiServer. setUp starts that
 * server, points WikimapiaApi's static base and site URLs at it, and starts a RecordingActivity
 * whose fragment the tests drive and whose screen records each UI call as a string. Tests either
 * send work to the fragment (refreshes, handler messages, login and logout) or run tasks with a
 * callback. They then poll idleUntil until the recorded calls or an AtomicReference show the
 * outcome. The URLs and the language are static on WikimapiaApi, so they are set again before
 * every test.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import app.network.tasks.CategoriesTask;
import app.network.tasks.LoadObjectTask;
import app.network.tasks.LanguagesTask;
import app.network.tasks.SavePlaceTask;

import com.cyvedex.wmnavigator.places_addedit.CategoryItem;
import com.cyvedex.wmnavigator.places_addedit.PlaceEditData;
import com.cyvedex.wmnavigator.places_addedit.PlaceField;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.PlaceInfo;
import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RequestMethod;
import com.cyvedex.wmnavigator.wmap.SessionInfo;
import com.cyvedex.wmnavigator.wmap.ViewState;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlacesApiServer;

import util.HttpClient;

/** The engine's network jobs against the places web API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /** The park area: Gorky Park with its ten fountains and Neskuchny Garden across two cells. */
    static final CameraPosition PARK_VIEW = view(55.715, 37.585, 55.735, 37.61);

    /**
     * A new server for each test; its failing flag makes later requests fail.
     */
    private PlacesApiServer server;
    /**
     * Its calls list holds one string per UI call, such as "addPlaceMarker Gorky Park", and the
     * tests count entries by the call name alone or by the name plus a title.
     */
    private RecordingActivity screen;

    /**
     * Builds a camera position from the four corners in sw, se, nw, ne order plus their bounding
     * box; PARK_VIEW gives sw (55.715, 37.585) and se (55.715, 37.61).
     */
    static CameraPosition view(double south, double west, double north, double east) {
        GeoPoint2 sw = new GeoPoint2(south, west);
        GeoPoint2 ne = new GeoPoint2(north, east);
        return new CameraPosition(sw, new GeoPoint2(south, east), new GeoPoint2(north, west), ne, new BoundingBox(sw, ne));
    }

    @Before
    public void setUp() throws Exception {
        // The server must be running first, as the two URLs below come from it.
        server = PlacesApiServer.start();
        WikimapiaApi.baseUrl = server.apiUrl();
        WikimapiaApi.siteUrl = server.siteUrl();
        screen = RecordingActivity.start();
        // The language is static, so it is reset for each test; the English titles asserted below
        // depend on it.
        WikimapiaApi.setLanguage("en");
    }

    @After
    public void tearDown() {
        screen.stop();
        server.stop();
    }

    /**
     * Asks the fragment to refresh a session on this view at zoom 14. It then waits until the map
     * has been refreshed and exactly the given number of markers is recorded; any other count
     * leaves the condition false.
     */
    private void load(CameraPosition view, int places) throws InterruptedException {
        ViewState state = new ViewState();
        state.session = new SessionInfo(view, 14f);
        screen.fragment.requestRefresh(state);
        assertTrue(screen.idleUntil(() -> screen.count("refreshMap") > 0 && screen.count("addPlaceMarker") == places));
    }

    private void loadParkView() throws InterruptedException {
        // Twelve places: Gorky Park, its ten fountains and Neskuchny Garden, 1 + 10 + 1.
        load(PARK_VIEW, 12);
    }

    @Test
    public void visibleRegionLoadsAllItsPlacesOverSeveralPages() throws Exception {
        loadParkView();
        // With the total of 12, each title being counted once shows that no place was drawn twice
        // across pages.
        assertEquals(1, screen.count("addPlaceMarker Gorky Park"));
        // Neskuchny Garden lies in two cells: drawn once all the same.
        assertEquals(1, screen.count("addPlaceMarker Neskuchny Garden"));
        assertEquals(1, screen.count("addPlaceMarker Fountain 10"));
        // The station lies outside PARK_VIEW, so it is never drawn.
        assertEquals(0, screen.count("addPlaceMarker Kievsky railway station"));
    }

    @Test
    public void searchFindsMatchingPlacesInsideTheView() throws Exception {
        // The map shows the railway station; the garden is searched in the park area.
        load(view(55.74, 37.56, 55.75, 37.58), 1);
        // Cleared so that the counts below come only from the search and not from the first load.
        screen.calls.clear();
        com.cyvedex.wmnavigator.wmap.SearchArea query = new com.cyvedex.wmnavigator.wmap.SearchArea();
        query.title = "garden";
        query.view = PARK_VIEW;
        // The search runs on query.view, the park area, not on the station view the map shows.
        screen.fragment.splitterHandler.obtainMessage(1111, query).sendToTarget();
        assertTrue(screen.idleUntil(() -> screen.count("refreshLists") > 0 && screen.count("addPlaceMarker") > 0));
        // Only the garden's title matches "garden" among the park's places, so exactly one marker
        // is drawn.
        assertEquals(1, screen.count("addPlaceMarker"));
        assertEquals(1, screen.count("addPlaceMarker Neskuchny Garden"));
    }

    @Test
    public void placeInfoOpensAndReloadsInAnotherLanguage() throws Exception {
        loadParkView();
        Place park = PlaceStorage.getInstance().getPlaceOnMap(1001L).place;
        // The same message goes out twice before the test waits; showPlaceInfo is expected after
        // them and leaves the loaded info on the fragment.
        screen.fragment.finderHandler.obtainMessage(66, park).sendToTarget();
        screen.fragment.finderHandler.obtainMessage(66, park).sendToTarget();
        assertTrue(screen.idleUntil(() -> screen.count("showPlaceInfo") > 0));
        ObjectInfo info = screen.fragment.placeInfo;
        assertEquals("Gorky Park", info.title);
        assertEquals(2, info.photos.size());
        assertEquals(1, info.comments.size());

        AtomicReference<PlaceInfoRequest> reply = new AtomicReference<>();
        PlaceInfoRequest request = new PlaceInfoRequest(null);
        request.placeId = 1001L;
        request.language = "ru";
        // Stores whatever object comes back, but reports the message as handled only when what is
        // 112.
        request.handler = new Handler(Looper.getMainLooper(), msg -> {
            reply.set((PlaceInfoRequest) msg.obj);
            return msg.what == 112;
        });
        screen.fragment.finderHandler.obtainMessage(111, request).sendToTarget();
        assertTrue(screen.idleUntil(() -> reply.get() != null));
        // The same Gorky Park, id 1001, now comes back with its Russian title.
        assertEquals("Парк Горького", reply.get().place.title);

        // The request is reused with an unknown id. reply still holds the earlier answer, so the
        // test waits on the screen's showApiResponse call instead.
        request.placeId = 4242L;
        screen.fragment.finderHandler.obtainMessage(111, request).sendToTarget();
        assertTrue(screen.idleUntil(() -> screen.count("showApiResponse") > 0));
        assertTrue(screen.calls.contains("showApiResponse 404 Place not found"));
    }

    @Test
    public void logInWithGoodAndBadPasswordThenLogOut() throws Exception {
        // Each step waits for its own result count (1, 2, then 3), so each recorded result belongs
        // to the call just made.
        screen.fragment.runLoginTask("tester", "wrong");
        assertTrue(screen.idleUntil(() -> screen.count("showLoginResult") == 1));
        // login runs on the calling thread and returns its result directly, here with the server's
        // message.
        assertEquals("Wrong login or password", screen.fragment.login("tester", "wrong").errorMessage);
        screen.fragment.runLoginTask("tester", "secret");
        assertTrue(screen.idleUntil(() -> screen.count("showLoginResult") == 2));
        // get throws when indexOf gives -1, so this line fails unless a 403 result was recorded.
        assertEquals("showLoginResult 403", screen.calls.get(screen.calls.indexOf("showLoginResult 403")));
        assertTrue(screen.calls.contains("showLoginResult 200"));
        screen.fragment.runLogoutTask();
        assertTrue(screen.idleUntil(() -> screen.count("showLoginResult") == 3));
    }

    @Test
    public void editorTasksFindCategoriesLanguagesAndSaveAPlace() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback gets a LinkedHashMap keyed by category id string: key "44" holds categoryId
        // 44.
        new CategoriesTask(categories -> result.set(categories)).execute("park");
        assertTrue(screen.idleUntil(() -> result.get() != null));
        LinkedHashMap<String, CategoryItem> categories = (LinkedHashMap<String, CategoryItem>) result.get();
        assertEquals(2, categories.size());
        assertEquals(44L, (long) categories.get("44").categoryId);

        // A GET request, with no log tag, sends its params in the query.
        List params = new ArrayList<>(List.of(new BasicNameValuePair("search_tcat", "museum")));
        // A direct GET through WikimapiaApi.request; readStream turns the response body into a
        // string.
        String museums = HttpClient.readStream(new WikimapiaApi().request(WikimapiaApi.siteUrl + "ajax/get_category/",
            RequestMethod.GET, params));
        // "museum" is present and "park" absent, so the search_tcat parameter reached the server.
        assertTrue(museums, museums.contains("museum") && !museums.contains("park"));

        result.set(null);
        new LanguagesTask(languages -> result.set(languages)).execute();
        assertTrue(screen.idleUntil(() -> result.get() != null));
        // Language entries are PlaceInfo objects whose title holds the language code; row 1 is
        // "ru".
        assertEquals("ru", ((PlaceInfo) ((ArrayList) result.get()).get(1)).title);

        // Saving needs a session: PlaceEditorTest's logged-out save is refused with code 403.
        assertTrue(screen.fragment.login("tester", "secret").loggedIn);
        PlaceEditData place = new PlaceEditData(null);
        place.fields = new LinkedHashMap<>();
        // The first save goes out with ID "0". The id it returns is then put in this field, so the
        // second save changes that place, as the reloaded title shows.
        place.fields.put(PlaceField.ID, "0");
        place.fields.put(PlaceField.LANG, "en");
        place.fields.put(PlaceField.TITLE, "Bandstand");
        place.fields.put(PlaceField.DESCRIPTION, "Music in the park");
        place.fields.put(PlaceField.WIKIPEDIA, "");
        place.categories = new LinkedHashMap<>();
        place.categories.put("44", categories.get("44"));
        place.markers = new ArrayList<>();
        // Three corner points form the place's outline.
        place.markers.add(new GeoPoint2(55.7300, 37.6020));
        place.markers.add(new GeoPoint2(55.7302, 37.6020));
        place.markers.add(new GeoPoint2(55.7302, 37.6024));
        result.set(null);
        new SavePlaceTask(saved -> result.set(saved)).execute(place);
        assertTrue(screen.idleUntil(() -> result.get() != null));
        long id = ((app.network.tasks.SaveResult) result.get()).objectId;
        assertEquals(20, (int) ((app.network.tasks.SaveResult) result.get()).code);

        place.fields.put(PlaceField.ID, String.valueOf(id));
        place.fields.put(PlaceField.TITLE, "Old bandstand");
        result.set(null);
        new SavePlaceTask(saved -> result.set(saved)).execute(place);
        assertTrue(screen.idleUntil(() -> result.get() != null));
        result.set(null);
        // Loads the saved object by id and language to check what the server kept.
        new LoadObjectTask(info -> result.set(info)).execute(String.valueOf(id), "en");
        assertTrue(screen.idleUntil(() -> result.get() != null));
        assertEquals("Old bandstand", ((ObjectInfo) result.get()).title);
        // The first tag's id is the key of the category chosen above.
        assertEquals("44", ((com.cyvedex.wmnavigator.wmap.Tag) ((ObjectInfo) result.get()).tags.get(0)).id);
    }

    @Test
    public void failingServerEndsInTheAppsOwnErrorHandling() throws Exception {
        // From here on every request to the server fails.
        server.failing = true;
        ViewState state = new ViewState();
        state.session = new SessionInfo(PARK_VIEW, 14f);
        screen.fragment.requestRefresh(state);
        // The refresh failure ends in showApiResponse and no markers are drawn.
        assertTrue(screen.idleUntil(() -> screen.count("showApiResponse") > 0));
        assertEquals(0, screen.count("addPlaceMarker"));

        // Starts as "pending" so a null handed to the callback can be told apart from a task that
        // has not finished.
        AtomicReference<Object> result = new AtomicReference<>("pending");
        new CategoriesTask(categories -> result.set(categories)).execute("park");
        assertTrue(screen.idleUntil(() -> result.get() == null));
        assertNull(result.get());

        // A category whose count is no number.
        WikimapiaApi.siteUrl = RecordingActivity.answerOnce("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n"
            + "{\"categories\":{\"48\":{\"id\":5,\"name\":\"kiosk\",\"category_id\":48,\"lang\":\"en\",\"count\":null}}}");
        // The site URL now points at a server that gives the single raw response above; a null
        // count also ends in a null result.
        result.set("pending");
        new CategoriesTask(categories -> result.set(categories)).execute("kiosk");
        assertTrue(screen.idleUntil(() -> result.get() == null));
    }
}

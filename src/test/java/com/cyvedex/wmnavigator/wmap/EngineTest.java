/*
 * Drives the place engine's parts directly, without the map screen. RecordingActivity hosts a
 * started TaskFragment and records each callback, and the tests wait for named calls. load feeds
 * an XML answer straight into a RegionTask's parser, as if its download had finished, after
 * listing the region in the splitter's view regions. Other tests make real downloads against the
 * local places API server or a one-shot socket reply. The tests cover splitting a view into cells,
 * places and debug answers reaching the screen, a cut-short download, the query handler's replies,
 * hit-testing a tap against polygons, and parsing place info.
 */
package com.cyvedex.wmnavigator.wmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.cyvedex.wmnavigator.RecordingActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.PlacesApiServer;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Two places, both located at 0.2, 0.2. Park's polygon is a triangle with corners 0.1/0.1,
     * 0.1/0.5 and 0.5/0.1, so a point with both coordinates at least 0.1 and a sum of at most 0.6
     * lies inside it. Lake's polygon is empty.
     */
    private static final String PLACES = "<wm><found>2</found><page>1</page><places>"
        + place(7, "Park", "<polygon_0><x>0.1</x><y>0.1</y></polygon_0><polygon_1><x>0.1</x><y>0.5</y></polygon_1>"
            + "<polygon_2><x>0.5</x><y>0.1</y></polygon_2>")
        + place(8, "Lake", "") + "</places></wm>";

    private RecordingActivity screen;

    /**
     * Element names are numbered from the id minus 7, so place 7 becomes places_0 and place 8
     * becomes places_1.
     */
    private static String place(long id, String title, String polygon) {
        return "<places_" + (id - 7) + "><id>" + id + "</id><title>" + title + "</title><url>u</url>"
            + "<location><lon>0.2</lon><lat>0.2</lat></location><polygon>" + polygon + "</polygon></places_" + (id - 7) + ">";
    }

    private static GeoPoint2 p(double lat, double lon) {
        return new GeoPoint2(lat, lon);
    }

    private static CameraPosition view(double lat, double lon) {
        // Gives the view's corners in the order (0,0), (0,lon), (lat,0), (lat,lon), followed by
        // the bounding box that spans them.
        return new CameraPosition(p(0, 0), p(0, lon), p(lat, 0), p(lat, lon), new BoundingBox(p(0, 0), p(lat, lon)));
    }

    @Before
    public void setUp() {
        screen = RecordingActivity.start();
    }

    @After
    public void tearDown() {
        screen.stop();
    }

    /** A view region that takes the answer through its RegionTask, as a finished download does. */
    private RegionRequest load(String xml) throws Exception {
        // Uses request number 1 and the current nanoTime as the stamp.
        RegionRequest region = new RegionRequest(new BoundingBox(p(0, 0), p(1, 1)), view(1, 1),
            screen.fragment.mainHandler, 1, System.nanoTime(), RequestType.VIEW);
        // Lists the region among the splitter handler's view regions before any places for it are
        // parsed.
        screen.fragment.splitterHandler.regionViews.add(region);
        RegionTask task = new RegionTask();
        task.init(RegionManager.getInstance(), region);
        // setData hands over the raw answer bytes, and running the parser on this thread skips the
        // download step entirely.
        task.setData(xml.getBytes(StandardCharsets.UTF_8));
        task.getParser().run();
        return region;
    }

    @Test
    public void splitterCoversTheViewWithCells() throws Exception {
        // The cells' downloads go to the places API stand-in, which has no place there.
        PlacesApiServer api = PlacesApiServer.start();
        // Points the cells' downloads at the local server.
        WikimapiaApi.baseUrl = api.apiUrl();
        ViewState state = new ViewState();
        // A view of 1 by 2 degrees at zoom 1f is cut into four cells of 0.5 by 1 degrees, which
        // the four addPolygon checks below list as lat/lon boxes.
        state.session = new SessionInfo(view(1, 2), 1f);
        try {
            screen.fragment.requestRefresh(state);
            assertTrue(screen.idleUntil(() -> screen.count("addPolygon") == 4));
        } finally {
            // Stops the server even when the wait fails.
            api.stop();
        }
        assertTrue(screen.calls.contains("addPolygon 0.0 0.0 0.5 1.0"));
        assertTrue(screen.calls.contains("addPolygon 0.5 1.0 1.0 2.0"));
        assertTrue(screen.calls.contains("addPolygon 0.0 1.0 0.5 2.0"));
        assertTrue(screen.calls.contains("addPolygon 0.5 0.0 1.0 1.0"));
    }

    @Test
    public void answerPlacesReachTheMapAndDebugAnswerIsShown() throws Exception {
        RegionRequest region = load(PLACES);
        // Waits for a map refresh before checking that each title was added exactly once.
        assertTrue(screen.idleUntil(() -> screen.count("refreshMap") > 0));
        assertEquals(1, screen.count("addPlaceMarker Park"));
        assertEquals(1, screen.count("addPlaceMarker Lake"));
        // Both adds are pending places of the region, not errors.
        assertEquals(2, region.pendingCount);
        assertEquals(0, region.errorCount);
        Place park = PlaceStorage.getInstance().getPlaceOnMap(7L).place;
        // The three polygon points were parsed, and the latitude of the place's bounds is the
        // location's 0.2.
        assertEquals(3, park.polygon.size());
        assertEquals(0.2, park.bounds.lat, 0);

        // A debug answer given in place of places reaches showApiResponse with its code and
        // message.
        load("<wm><debug><code>1004</code><message>Bad key</message></debug></wm>");
        assertTrue(screen.idleUntil(() -> screen.count("showApiResponse") > 0));
        assertTrue(screen.calls.contains("showApiResponse 1004 Bad key"));
    }

    @Test
    public void downloadCutShortFailsItsRegion() throws Exception {
        // The reply promises 100 bytes of body but sends only "<wm>" before the socket closes, so
        // the download ends short.
        WikimapiaApi.baseUrl = RecordingActivity.answerOnce("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n<wm>");
        // This region is not listed in regionViews; only the downloader runs, and its failure
        // completes the region.
        RegionRequest region = new RegionRequest(new BoundingBox(p(0, 0), p(1, 1)), view(1, 1),
            screen.fragment.mainHandler, 1, System.nanoTime(), RequestType.VIEW);
        RegionTask task = new RegionTask();
        task.init(RegionManager.getInstance(), region);
        task.getDownloader().run();
        // isComplete turns true once the failure has been handled, and the screen then shows code
        // -1 with "Download failed".
        assertTrue(screen.idleUntil(region::isComplete));
        assertTrue(screen.calls.contains("showApiResponse -1 Download failed"));
    }

    @Test
    public void queryHandlerFetchesAPlaceOnItsThreadAndAnswers() throws Exception {
        PlacesApiServer api = PlacesApiServer.start();
        WikimapiaApi.baseUrl = api.apiUrl();
        MapHandlerThread thread = new MapHandlerThread();
        thread.start();
        List<Integer> replies = new ArrayList<Integer>();
        // The handler runs on its own MapHandlerThread and replies through a main-looper handler
        // that collects the what of each message.
        QueryHandler handler = new QueryHandler(thread.getLooper(), new Handler(Looper.getMainLooper(), msg -> replies.add(msg.what)));
        try {
            // Asks for place 1001 with a message whose what is QUERY_RECEIVED's ordinal.
            handler.obtainMessage(QueryEvent.QUERY_RECEIVED.ordinal(), 1001L).sendToTarget();
            assertTrue(screen.idleUntil(() -> replies.contains(WorkerState.STARTED.ordinal())));
        } finally {
            // Stops both the thread and the server even if the wait fails.
            thread.quit();
            api.stop();
        }
        // 16: the place info came complete; then STARTED.
        assertEquals(Arrays.asList(16, WorkerState.STARTED.ordinal()), replies);
    }

    @Test
    public void tapSelectsThePlaceWhosePolygonHoldsThePoint() throws Exception {
        load(PLACES);
        // Waits until place 7 is stored as on the map before hit-testing.
        assertTrue(screen.idleUntil(() -> PlaceStorage.getInstance().hasPlaceOnMap(7L)));
        // The point 0.4, 0.15 sums to 0.55, so it lies inside Park's triangle; finding an object
        // there selects place 7 with operation 1 and shows its title and id.
        screen.fragment.findObjectAt(p(0.4, 0.15));
        assertTrue(screen.idleUntil(() -> screen.count("showMessage") > 0));
        // "shape 7" is the text RecordingActivity stores as place 7's drawn object.
        assertTrue(screen.calls.contains("updateSelection shape 7 1"));
        assertTrue(screen.calls.contains("showMessage Park\n(ID = 7)"));

        // Clears the recorded calls, so the second tap's checks see only its own callbacks.
        screen.calls.clear();
        // The point 0.9, 0.9 lies outside Park's triangle, and Lake has no polygon, so nothing is
        // selected. The wait runs until progress is hidden and the finder has stopped loading.
        screen.fragment.findObjectAt(p(0.9, 0.9));
        assertTrue(screen.idleUntil(() -> screen.count("hideProgress") > 0 && !screen.fragment.finderHandler.getLoading()));
        assertEquals(0, screen.count("updateSelection"));
    }

    @Test
    public void placeInfoParsesCommentsAndDebugAnswer() throws Exception {
        // Parses an answer with one tag and one comment; is_building set to 1 reads as true.
        ObjectInfo info = new ObjectInfoParser().parse(new ByteArrayInputStream(("<wm><id>7</id><title>Park</title>"
            + "<is_building>1</is_building><tags><tags_0><id>3</id><title>park</title></tags_0></tags>"
            + "<comments><comments_0><id>55</id><num>1</num><message>Nice</message></comments_0></comments></wm>")
            .getBytes(StandardCharsets.UTF_8)));
        assertTrue(info.complete);
        assertEquals("Park", info.title);
        assertTrue(info.isBuilding);
        assertEquals(1, info.tags.size());
        // The first comment's id of 55 is read back after a cast to Comment.
        assertEquals(55L, (long) ((Comment) info.comments.get(0)).id);

        // An answer that holds only debug content parses as incomplete, with its message kept in
        // debugInfo.
        info = new ObjectInfoParser().parse(new ByteArrayInputStream(
            "<wm><debug><code>404</code><message>Not found</message></debug></wm>".getBytes(StandardCharsets.UTF_8)));
        assertFalse(info.complete);
        assertEquals("Not found", info.debugInfo.message);
    }
}

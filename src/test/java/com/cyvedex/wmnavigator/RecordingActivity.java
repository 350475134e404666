/*
 * Hosts a TaskFragment whose engine calls back into this activity, where each TaskCallback method
 * implemented here appends a text line to calls. Tests can then assert on the order and arguments
 * of callbacks without a real map. start resets place storage, builds the activity, adds the
 * fragment synchronously and replaces its first map layer with a proxy that returns null from
 * every method. stop must be called afterwards to quit the fragment's three handler threads.
 * answerOnce serves one raw HTTP reply on a local port, and count tallies recorded calls by name.
 */
package com.cyvedex.wmnavigator;

import android.support.v4.app.FragmentActivity;

import com.cyvedex.wmnavigator.wmap.ApiResponse;
import com.cyvedex.wmnavigator.wmap.MapItemType;
import com.cyvedex.wmnavigator.wmap.MapSource;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.Place;
import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.RegionEntry;
import com.cyvedex.wmnavigator.wmap.RegionRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Main screen of the engine's tests: holds a started TaskFragment with the Google source and a
 * no-op map layer, and records each TaskCallback call as "name arg...". A place entering the map
 * gets its drawn object, as the map layer gives it, in attributes.
 */
public class RecordingActivity extends FragmentActivity implements TaskCallback {

    /**
     * Each entry is the callback name followed by its arguments, each after a single space,
     * exactly as record builds it. Tests compare whole strings such as "addPolygon 0.0 0.0 0.5
     * 1.0".
     */
    public final List<String> calls = new ArrayList<String>();
    public TaskFragment fragment;

    public static RecordingActivity start() {
        // Clears the place storage singleton first, because it outlives each test and would
        // otherwise carry places into the next one.
        PlaceStorage.getInstance().reset();
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        activity.fragment = new TaskFragment();
        // commitNow adds the fragment synchronously, so it is already attached when the fields
        // below are set and when start returns.
        activity.getSupportFragmentManager().beginTransaction().add(activity.fragment, "task").commitNow();
        activity.fragment.mapSource = MapSource.Google_Maps;
        // The proxy answers every call with null. Only methods with void or object results may be
        // called on this layer, since null cannot be unboxed to a primitive return value.
        activity.fragment.layers[0] = (MapViewController) Proxy.newProxyInstance(MapViewController.class.getClassLoader(),
            new Class[] {MapViewController.class}, (proxy, method, args) -> null);
        return activity;
    }

    public void stop() {
        // Quits all three handler threads; without this their loopers keep running after the test
        // ends.
        fragment.splitterThread.quit();
        fragment.finderThread.quit();
        fragment.drawerThread.quit();
    }

    /** Answers one HTTP request on a loopback port with the raw reply, then closes; gives its address. */
    public static String answerOnce(String reply) throws IOException {
        // Port 0 lets the system choose a free port, a backlog of one is enough for the single
        // client, and binding to loopback keeps the server on this machine.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // try-with-resources closes both the accepted socket and the server after the one
            // reply, so no second request is ever served.
            try (ServerSocket server = socket; Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                // Reads and discards request lines up to the blank line that ends the HTTP
                // headers. The reply is then written exactly as given, status line and headers
                // included, so a caller can send a body shorter than its Content-Length.
                while (!in.readLine().isEmpty()) { }
                client.getOutputStream().write(reply.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        // The socket is already bound at this point, so a request can connect even before the
        // thread reaches accept.
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** ScreenTest.idleUntil, for the tests outside its package. */
    public boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        return ScreenTest.idleUntil(done);
    }

    /**
     * Counts calls named exactly name, or name followed by a space and arguments. The space check
     * keeps a name from matching a longer name that starts with it.
     */
    public long count(String name) {
        return calls.stream().filter(c -> c.equals(name) || c.startsWith(name + " ")).count();
    }

    private void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name);
        for (Object arg : args) {
            // append(Object) uses String.valueOf, so null is written as "null" and numbers appear
            // in Java's text form, such as 0.5 or 1.0.
            call.append(' ').append(arg);
        }
        calls.add(call.toString());
    }

    public void updateSelection(Object obj, int operation) { record("updateSelection", obj, operation); }
    public void addPlaceMarker(RegionEntry entry) {
        // Stores a text in attribute slot 0 in place of a drawn shape. A later updateSelection
        // call for place 7 is then recorded as "updateSelection shape 7 1".
        entry.place.attributes[0] = "shape " + entry.place.id;
        record("addPlaceMarker", entry.place.title);
    }
    /**
     * Records the region's source box as min latitude, min longitude, max latitude, max longitude,
     * which is the order the cell checks in EngineTest expect.
     */
    public void addPolygon(RegionRequest region) { record("addPolygon", region.source.min.latitude, region.source.min.longitude,
        region.source.max.latitude, region.source.max.longitude); }
    public void onShowMyLocationLoaded() { record("onShowMyLocationLoaded"); }
    /**
     * Records the title and returns no marker object.
     */
    public Object createMarker(Place place, boolean flag) { record("createMarker", place.title); return null; }
    public void removePlaceMarker(RegionEntry entry) { record("removePlaceMarker", entry.place.title); }
    public void removePolygon(RegionRequest region) { record("removePolygon"); }
    public void onMarkerTapped(Long id) { record("onMarkerTapped", id); }
    public void clearListSelection(MapItemType type) { record("clearListSelection", type); }
    public void showDetails() { record("showDetails"); }
    public void showLoginResult(LoginResult result) { record("showLoginResult", result.responseCode); }
    public void showApiResponse(ApiResponse response) { record("showApiResponse", response.code, response.message); }
    public void zoomToFit() { record("zoomToFit"); }
    public void endPlaceLoading() { record("endPlaceLoading"); }
    public void refreshCounters() { record("refreshCounters"); }
    public void refreshLists() { record("refreshLists"); }
    public void showMessage(String text) { record("showMessage", text); }
    public void showPlaceLoading(String name) { record("showPlaceLoading", name); }
    public void refreshMap() { record("refreshMap"); }
    public void showProgress() { record("showProgress"); }
    public void hideProgress() { record("hideProgress"); }
    public void showPlaceInfo(ObjectInfo info) { record("showPlaceInfo", info.title); }
    public void updateButtons() { record("updateButtons"); }
    public boolean onShowTrafficLoaded() { record("onShowTrafficLoaded"); return false; }
}

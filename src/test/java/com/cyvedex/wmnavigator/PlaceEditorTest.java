/*
 * Drives the place editor and the map's category filter through LayersDemoActivity's own views
 * under Robolectric, using ScreenTest's helpers. Each test starts logged in as tester with the
 * park shown. The helpers open the editor through the place menu's dialog, switch the editor's
 * pager pages, add a category by typing a filter, and save by clicking and reading the toast that
 * follows. Map taps and drags go to the map from map(activity), whose markers and polygons lists
 * hold what the screen draws. The checks then read the editor's views and data, PlaceStorage, or
 * what LoadObjectTask brings back from the server.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.network.tasks.LoadObjectTask;

import com.cyvedex.wmnavigator.places_addedit.RadioListAdapter;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.PlaceInfo;
import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import com.google.android.gms.maps.CameraUpdateFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import geometry.BoundingBox;
import geometry.GeoPoint2;
import geometry.MapMarker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The place editor and the map's category filter, from LayersDemoActivity's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class PlaceEditorTest extends ScreenTest {

    /**
     * Set again for each test in setUp.
     */
    private LayersDemoActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = chooseGoogle(start());
        showPark(activity);
        // The synchronous login gives the saves below a session;
        // saveLoggedOutOrRefusedShowsTheErrorMessage logs out again.
        assertTrue(activity.taskFragment.login("tester", "secret").loggedIn);
    }

    /** Chooses option 0 (new), 1 (current) or 2 (saved) in the menu's dialog. */
    private void edit(int option) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.action_place);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = dialog.findViewById(R.id.wm_place_edit_option_group);
        // Picks the radio button at that position in the group and checks it by its id.
        group.check(group.getChildAt(option).getId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The editor counts as open once its title field exists; for the current place this waits
        // for its data to load.
        assertTrue(idleUntil(() -> activity.findViewById(R.id.editPlaceTitle) != null));
    }

    /**
     * The cast is unchecked: the caller's target type decides it, and a wrong one fails with
     * ClassCastException at the assignment.
     */
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void page(int page) {
        ((ViewPager) view(R.id.editPlacePager)).setCurrentItem(page);
        // Idling lets the page change finish before any view on the new page is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the filter text and adds the first category found. */
    private void addCategory(String filter) throws InterruptedException {
        ListView found = view(R.id.filteredCategoriesList);
        // The adapter is replaced when the filter's results arrive, so the test waits until a new
        // adapter with at least one row is set.
        Object before = found.getAdapter();
        ((EditText) view(R.id.categoriesFilterBox)).setText(filter);
        assertTrue(idleUntil(() -> found.getAdapter() != before && found.getAdapter().getCount() > 0));
        // The row is built fresh by the adapter and its checkbox clicked, so this relies on the
        // listener the adapter sets, not on a view already on screen.
        found.getAdapter().getView(0, null, found).findViewById(R.id.view_category_item_checkbox).performClick();
        // Cancel closes the filter; the ticked category stays, since the selected list then counts
        // it.
        view(R.id.categoriesCancelButton).performClick();
    }

    /** Selects Gorky Park with a tap and opens the editor on the current place. */
    private void editGorkyPark() throws InterruptedException {
        // A tap inside Gorky Park's outline; the finder's place id turns non-null once it is
        // selected.
        map(activity).click(new GeoPoint2(55.7305, 37.6035));
        assertTrue(idleUntil(() -> activity.taskFragment.finderHandler.getPlaceId() != null));
        edit(1);
    }

    private int count(int listId) {
        return ((ListView) view(listId)).getAdapter().getCount();
    }

    private String save() throws InterruptedException {
        // Reset so the count and the latest text come only from this save.
        ShadowToast.reset();
        view(R.id.editPlaceSaveButton).performClick();
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() > 0));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newPlaceIsSavedAndDrawnByTheNextLoad() throws Exception {
        edit(0);
        ((EditText) view(R.id.editPlaceTitle)).setText("Bandstand");
        ((EditText) view(R.id.editPlaceDescription)).setText("Music in the park");
        page(1);
        addCategory("park");
        assertEquals(1, ((ListView) view(R.id.categoriesSelectedList)).getAdapter().getCount());
        // Each map tap in the editor adds a marker, so three taps give a count of "3" and three
        // map markers.
        map(activity).click(new GeoPoint2(55.7200, 37.5900));
        map(activity).click(new GeoPoint2(55.7202, 37.5900));
        map(activity).click(new GeoPoint2(55.7202, 37.5904));
        assertEquals("3", text(R.id.editMarkersCount));
        assertEquals(3, map(activity).markers.size());

        String toast = save();
        assertTrue(toast, toast.startsWith("Saved\nPlace ID: "));
        // The id follows the fixed prefix: "Saved\nPlace ID: 1005" gives 1005.
        long id = Long.parseLong(toast.substring("Saved\nPlace ID: ".length()));
        // The new place reaches PlaceStorage only through a reload of the map's layers.
        activity.taskFragment.refreshLayers();
        assertTrue(idleUntil(() -> PlaceStorage.getInstance().getPlaceOnMap(id) != null));
        assertEquals("Bandstand", PlaceStorage.getInstance().getPlaceOnMap(id).place.title);
    }

    @Test
    public void currentPlaceOpensWithItsFieldsCategoriesAndOutlineAndSaves() throws Exception {
        editGorkyPark();
        assertEquals("Gorky Park", text(R.id.editPlaceTitle));
        assertEquals(1, count(R.id.categoriesSelectedList));
        // The four markers are Gorky Park's outline points, loaded with its fields.
        assertEquals(4, map(activity).markers.size());
        ((EditText) view(R.id.editPlaceTitle)).setText("Gorky Park of Culture");
        page(2);
        assertEquals("4", text(R.id.editMarkersCount));

        // The existing place keeps its id 1001 when it is saved.
        assertEquals("Saved\nPlace ID: 1001", save());
        AtomicReference<ObjectInfo> saved = new AtomicReference<>();
        new LoadObjectTask(saved::set).execute("1001", "en");
        assertTrue(idleUntil(() -> saved.get() != null));
        assertEquals("Gorky Park of Culture", saved.get().title);
        // The category loaded with the place is saved back with it.
        assertEquals("44", ((com.cyvedex.wmnavigator.wmap.Tag) saved.get().tags.get(0)).id);
    }

    @Test
    public void draftComesBackAsTheSavedPlace() throws Exception {
        edit(0);
        ((EditText) view(R.id.editPlaceTitle)).setText("Draft");
        ((EditText) view(R.id.editPlaceWikipedia)).setText("https://en.wikipedia.org/wiki/Bandstand");
        page(1);
        addCategory("museum");
        map(activity).click(new GeoPoint2(55.7200, 37.5900));
        map(activity).click(new GeoPoint2(55.7202, 37.5900));
        // Leaving the editor removes its markers from the map, but the draft is kept.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, map(activity).markers.size());

        // Option 2 brings back the unsaved draft: title, Wikipedia link, category and both
        // markers.
        edit(2);
        assertEquals("Draft", text(R.id.editPlaceTitle));
        assertEquals("https://en.wikipedia.org/wiki/Bandstand", text(R.id.editPlaceWikipedia));
        assertEquals(1, count(R.id.categoriesSelectedList));
        assertEquals(2, map(activity).markers.size());
        page(2);
        assertEquals("2", text(R.id.editMarkersCount));
    }

    /** Ticks a row of the editor's language dialog; gives the dialog, for its OK. */
    private AlertDialog languageDialog(int row) throws InterruptedException {
        view(R.id.editPlaceLanguageButton).performClick();
        // Waits until the latest dialog is the one with the radio list.
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.radioList) != null));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ListView languages = dialog.findViewById(R.id.radioList);
        // The server offers two languages.
        assertEquals(2, languages.getAdapter().getCount());
        // Ticks the row by position; the row view is null and the id 0.
        languages.performItemClick(null, row, 0);
        return dialog;
    }

    @Test
    public void choosingAnotherLanguageReloadsTheFieldsInIt() throws Exception {
        editGorkyPark();
        languageDialog(1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The fields reload in Russian once OK is pressed.
        assertTrue(idleUntil(() -> text(R.id.editPlaceTitle).equals("Парк Горького")));
        assertEquals("ru", text(R.id.editPlaceLanguage));
        // The outline is not touched by the reload: still four markers.
        assertEquals(4, activity.taskFragment.placeEditor.data.markers.size());
    }

    @Test
    public void leavingTheEditorWhileTheLanguageReloadsIsSafe() throws Exception {
        editGorkyPark();
        AlertDialog dialog = languageDialog(1);
        // The server (which answers under its own lock) answers once the editor is left.
        synchronized (server) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(idleUntil(() -> !view(R.id.editPlaceTitle).isEnabled()));
            activity.onBackPressed();
        }
        // After the lock is released, the main looper is run about a hundred times over roughly a
        // second, so the late reply is handled; the editor must stay closed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(null, activity.findViewById(R.id.editPlaceTitle));
    }

    @Test
    public void aTappedLanguageStaysChosenWhenTheSuggestedOneIsDrawnLater() {
        ArrayList<PlaceInfo> languages = new ArrayList<>();
        for (String iso : new String[] {"ru", "en"}) {
            PlaceInfo language = new PlaceInfo(null);
            language.title = iso;
            languages.add(language);
        }
        // The adapter is told "en" as its suggested language, which is row 1.
        RadioListAdapter adapter = new RadioListAdapter(languages, "en");
        ListView list = new ListView(activity);
        // Row 0 is drawn and tapped before row 1, the suggested one, is drawn; the tapped "ru"
        // must stay selected.
        adapter.getView(0, null, list);
        adapter.setSelectedPosition(0);
        adapter.getView(1, null, list);
        assertEquals("ru", adapter.getSelectedItem().title);
    }

    @Test
    public void categoriesChosenAfterASaveAreKeptWhenTheEditorPauses() throws Exception {
        edit(0);
        page(1);
        addCategory("park");
        save();
        // Pauses and resumes after a save, then adds a second category before pausing again.
        controller.pause().resume();
        addCategory("museum");
        controller.pause();
        // Both park and museum, 2 categories, are still in the editor's data after the pause.
        assertEquals(2, activity.taskFragment.placeEditor.data.categories.size());
        controller.resume();
    }

    @Test
    public void markersAreSelectedMovedAndDeletedOnTheMapAndInTheList() throws Exception {
        editGorkyPark();
        page(2);
        // The third marker has list index 2 and is shown as number "3".
        MapMarker third = map(activity).markers.get(2);
        map(activity).clickMarker(third);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(R.id.editMarkerNumber));

        // Dragging on the map updates the row at the same index in the markers list.
        map(activity).dragMarker(third, new GeoPoint2(55.7320, 37.6100));
        ListView rows = view(R.id.editMarkersList);
        assertEquals(55.7320, (Double) ((Map) rows.getAdapter().getItem(2)).get("latitude_org"), 1e-9);

        // Removes the selected marker: four become three in the count, the list and on the map.
        view(R.id.editMarkersRemove).performClick();
        assertEquals("3", text(R.id.editMarkersCount));
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(3, map(activity).markers.size());
        assertTrue(!map(activity).markers.contains(third));
    }

    @Test
    public void categoryFilterReloadsTheMapWithOnlyItsPlaces() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_categories);
        shadowOf(Looper.getMainLooper()).idle();
        addCategory("railway");
        activity.onBackPressed();
        // The chosen railway category is sent with every map request through this static
        // parameter.
        assertEquals("&category=47", WikimapiaApi.categoryParam);
        // None of the places already drawn is in that category, so the polygons are cleared.
        assertTrue(idleUntil(() -> map(activity).polygons.isEmpty()));
        // Moves the camera to new bounds so the filtered load fetches place 1004 there, drawn as
        // the only polygon.
        map(activity).moveCamera(CameraUpdateFactory.newLatLngBounds(new BoundingBox(new GeoPoint2(55.716, 37.56), new GeoPoint2(55.748, 37.607))));
        assertTrue(idleUntil(() -> PlaceStorage.getInstance().getPlaceOnMap(1004L) != null));
        assertEquals(1, map(activity).polygons.size());
    }

    @Test
    public void saveLoggedOutOrRefusedShowsTheErrorMessage() throws Exception {
        TaskFragment.logout(activity.taskFragment);
        edit(0);
        ((EditText) view(R.id.editPlaceTitle)).setText("Kiosk");
        // The server's code and message are shown to the user in the toast.
        assertEquals("Not saved\nCode: 403\nMessage: Log in to edit places", save());
        server.failing = true;
        // A failed request and an answer that cannot be read both give the same general message.
        assertEquals("The place could not be saved", save());
        server.failing = false;
        WikimapiaApi.siteUrl = server.apiUrl() + "?"; // answers with XML, not JSON
        assertEquals("The place could not be saved", save());
        // The editor stays open after these failures.
        assertTrue(activity.findViewById(R.id.editPlacePager).isShown());
    }
}

package com.cyvedex.wmnavigator;

import static com.cyvedex.wmnavigator.MainScreenTest.chooseGoogle;
import static com.cyvedex.wmnavigator.MainScreenTest.idleUntil;
import static com.cyvedex.wmnavigator.MainScreenTest.map;
import static com.cyvedex.wmnavigator.MainScreenTest.showPark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.cyvedex.wmnavigator.wmap.PlaceStorage;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import geometry.GeoPoint2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.PlacesApiServer;

/** The place editor and the map's category filter, from LayersDemoActivity's start, logged in. */
@RunWith(RobolectricTestRunner.class)
public class PlaceEditorTest {

    private PlacesApiServer server;
    private ActivityController<LayersDemoActivity> controller;
    private LayersDemoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = PlacesApiServer.start();
        WikimapiaApi.baseUrl = server.apiUrl();
        WikimapiaApi.siteUrl = server.siteUrl();
        WikimapiaApi.setLanguage("en");
        PlaceStorage.getInstance().reset();
        controller = Robolectric.buildActivity(LayersDemoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        activity = chooseGoogle(controller.get());
        showPark(activity);
        assertTrue(activity.taskFragment.login("tester", "secret").isDirty);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /** Chooses option 0 (new), 1 (current) or 2 (saved) in the menu's dialog. */
    private void edit(int option) throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.action_place);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = dialog.findViewById(R.id.wm_place_edit_option_group);
        group.check(group.getChildAt(option).getId());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> activity.findViewById(R.id.editPlaceTitle) != null));
    }

    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void page(int page) {
        ((ViewPager) view(R.id.editPlacePager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the filter text and adds the first category found. */
    private void addCategory(String filter) throws InterruptedException {
        ((EditText) view(R.id.categoriesFilterBox)).setText(filter);
        ListView found = view(R.id.filteredCategoriesList);
        assertTrue(idleUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0));
        found.getAdapter().getView(0, null, found).findViewById(R.id.view_category_item_checkbox).performClick();
        view(R.id.categoriesCancelButton).performClick();
    }

    private String save() throws InterruptedException {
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
        map(activity).click(new GeoPoint2(55.7200, 37.5900));
        map(activity).click(new GeoPoint2(55.7202, 37.5900));
        map(activity).click(new GeoPoint2(55.7202, 37.5904));
        assertEquals("3", text(R.id.editMarkersCount));
        assertEquals(3, map(activity).markers.size());

        String toast = save();
        assertTrue(toast, toast.startsWith("Saved\nPlace ID: "));
        long id = Long.parseLong(toast.substring("Saved\nPlace ID: ".length()));
        activity.taskFragment.refreshLayers();
        assertTrue(idleUntil(() -> PlaceStorage.getInstance().getPlaceOnMap(id) != null));
        assertEquals("Bandstand", PlaceStorage.getInstance().getPlaceOnMap(id).place.title);
    }
}

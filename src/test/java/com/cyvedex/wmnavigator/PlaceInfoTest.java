/*
 * Covers WM_PlaceInfo_Activity and WM_ImageViewer_Activity by starting each from the intent the
 * screen before it fires, with ScreenTest's helpers and server. openPark taps Gorky Park twice on
 * the main map: a toast is awaited after the first tap, and the second makes the main screen start
 * the info screen, which the test then builds from that intent and waits on until its title shows.
 * The tests read its views and adapters, tap rows and photos, change the language spinner, use
 * menu items and dialogs, and wait for toasts or reloaded lists.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import geometry.GeoPoint2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The place info screen's jobs, from LayersDemoActivity's start with the places API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlaceInfoTest extends ScreenTest {

    private WM_PlaceInfo_Activity info;

    /** Taps Gorky Park twice on the main screen and starts the info screen it asks for. */
    private void openPark() throws Exception {
        LayersDemoActivity main = chooseGoogle(start());
        showPark(main);
        map(main).click(new GeoPoint2(55.7305, 37.6035));
        assertTrue(idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        map(main).click(new GeoPoint2(55.7305, 37.6035));
        // peek waits for the intent without taking it; get then takes it for the build.
        assertTrue(idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        info = Robolectric.buildActivity(WM_PlaceInfo_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The info screen loads its data after it starts, so the title is awaited.
        assertTrue(idleUntil(() -> "Gorky Park".equals(text(R.id.wm_place_title))));
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private ListView comments() {
        return (ListView) info.findViewById(R.id.wm_place_list_view_comments);
    }

    @Test
    public void openingAPlaceShowsItsDetailsPhotosAndComments() throws Exception {
        openPark();
        assertEquals("Central park on the river bank.", text(R.id.wm_place_description));
        assertEquals("park", text(R.id.wm_place_categories));
        assertEquals(2, ((GridView) info.findViewById(R.id.wm_grid_view)).getAdapter().getCount());
        assertEquals(1, comments().getAdapter().getCount());
        ViewGroup row = (ViewGroup) comments().getAdapter().getView(0, null, comments());
        assertTrue(((TextView) row.findViewById(R.id.title)).getText().toString().contains("Nice place for a walk."));

        // Tapping a comment row opens its image URL, here the site's nofoto_50.png, with
        // ACTION_VIEW.
        comments().performItemClick(row, 0, 0);
        Intent photo = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        assertEquals(server.siteUrl() + "img/nofoto_50.png", photo.getDataString());
    }

    @Test
    public void changingTheLanguageReloadsTheInfoAndRefreshReloadsIt() throws Exception {
        openPark();
        Spinner languages = (Spinner) info.findViewById(R.id.languages_spinner);
        assertEquals(2, languages.getAdapter().getCount());
        // Row 1 of the spinner is Russian; the title reloads in it.
        languages.setSelection(1);
        assertTrue(idleUntil(() -> "Парк Горького".equals(text(R.id.wm_place_title))));
        assertEquals("ru", info.displayedLanguage);

        // The refresh keeps the displayed language, so the title stays Russian and the single
        // comment stays.
        shadowOf(info).clickMenuItem(R.id.wm_place_info_refresh);
        assertTrue(idleUntil(() -> "Place info refreshed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Парк Горького", text(R.id.wm_place_title));
        assertEquals(1, comments().getAdapter().getCount());
    }

    /** Sends a comment through the add-comment dialog and waits for its outcome. */
    private void comment(String text, String outcome) throws InterruptedException {
        shadowOf(info).clickMenuItem(R.id.wm_place_info_addcomment_menu_button);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.wm_comment_2_add)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the named toast among all shown, not only the latest one.
        assertTrue(idleUntil(() -> ShadowToast.showedToast(outcome)));
    }

    @Test
    public void addingACommentSendsItAndTheReloadListsItButAnEmptyOneIsRefused() throws Exception {
        openPark();
        comment("Great fountains.", "Comment added");
        assertTrue(idleUntil(() -> comments().getAdapter().getCount() == 2));
        // After the send, the menu item is enabled again.
        assertTrue(info.optionsMenu.findItem(R.id.wm_place_info_addcomment_menu_button).isEnabled());

        // A comment of spaces is refused before it is added, so the list stays at 2.
        comment("   ", "Comment not added: Empty comment");
        assertEquals(2, comments().getAdapter().getCount());
    }

    @Test
    public void tappingAPhotoOpensTheViewerThereAndItPagesThroughThePhotos() throws Exception {
        openPark();
        GridView grid = (GridView) info.findViewById(R.id.wm_grid_view);
        // The second photo, index 1, is tapped; its intent carries index 1.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("index", -1));
        WM_ImageViewer_Activity viewer = Robolectric.buildActivity(WM_ImageViewer_Activity.class, open).setup().get();
        // The pager is the first child of the viewer's container.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(R.id.wm_image_viewer)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        // The title counts from 1: index 1 of 2 photos gives "Photo 2 of 2".
        assertEquals("Photo 2 of 2", viewer.getTitle().toString());
        pager.setCurrentItem(0);
        assertEquals("Photo 1 of 2", viewer.getTitle().toString());
        ImageView page = (ImageView) pager.getChildAt(0);
        // Picasso hands its results to the main thread in batches, after a delay on the looper's clock.
        assertTrue(idleUntil(() -> {
            // Each poll moves the looper's clock 200 ms on, so the delayed batch is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return page.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        }));
    }
}

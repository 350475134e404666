/*
 * Drives the main screen's place and marker lists with the Google source chosen at start. Each
 * button press goes through click, which drains the main looper so work posted by the click has
 * run before the test looks at the screen. The tests then wait with idleUntil until the map's
 * polygons or markers and the list counts have settled, and only then assert. searchGarden builds
 * the state two tests share: exactly one search hit, both in the list and on the map. shown looks
 * through the fragment manager to tell which list fragments are visible.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.placesmarkers.WM_MarkersList_Fragment;
import com.cyvedex.wmnavigator.wmap.PlaceListAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;

import geometry.BoundingBox;
import geometry.GeoPoint2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The place list, the marker search and the places-and-markers panel, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PlaceListsTest extends ScreenTest {

    /**
     * Performs the click, then idles the main looper so that handlers posted by the click have run
     * before the caller checks anything.
     */
    private static void click(LayersDemoActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns true as soon as any fragment of the given class is both attached and visible; a
     * fragment that is present but hidden does not count.
     */
    private static boolean shown(LayersDemoActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.isVisible()) return true;
        return false;
    }

    /** Places loaded at the railway station, then, loading off, the park area searched for "garden". */
    private static ListView searchGarden(LayersDemoActivity activity) throws InterruptedException {
        // The first click turns place loading on, so the camera move below loads the station area.
        // Waiting for exactly one polygon ensures that load has finished before the second click
        // turns loading off again.
        click(activity, R.id.loadWMdata);
        map(activity).moveCamera(CameraUpdateFactory.newLatLngBounds(new BoundingBox(new GeoPoint2(55.74, 37.56), new GeoPoint2(55.75, 37.58))));
        assertTrue(idleUntil(() -> map(activity).polygons.size() == 1));
        click(activity, R.id.loadWMdata);
        map(activity).moveCamera(CameraUpdateFactory.newLatLngBounds(new BoundingBox(new GeoPoint2(55.716, 37.588), new GeoPoint2(55.734, 37.607))));
        click(activity, R.id.action_togglebutton_markers);
        ((SearchView) activity.findViewById(R.id.markers_searchview)).setQuery("garden", true);
        ListView rows = (ListView) activity.findViewById(R.id.wm_lv_markerslist);
        // Waits for both the single list row and the single map marker, so the caller gets the
        // list only once the search result shows in both places.
        assertTrue(idleUntil(() -> rows.getCount() == 1 && map(activity).markers.size() == 1));
        return rows;
    }

    @Test
    public void placeListShowsThePlacesOnTheMapAndATapSelectsOne() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        click(activity, R.id.action_togglebutton_places);
        showPark(activity);
        ListView rows = (ListView) activity.findViewById(R.id.WM_Fragment_PlaceList_ListView);
        // The list holds one row per loaded place, and the park area yields twelve, the same count
        // showPark waits for as polygons.
        assertTrue(idleUntil(() -> rows.getCount() == 12));
        // Finds the row of place 1001 by its key rather than by an assumed position, because the
        // adapter decides the row order.
        int park = ((PlaceListAdapter) rows.getAdapter()).indexOfKey(1001L);
        // Builds the row view straight from the adapter; text1 carries the place id and text2 its
        // title.
        View row = rows.getAdapter().getView(park, null, rows);
        assertEquals("1001", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Gorky Park", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Tapping the row shows a toast of the title followed by the id in brackets, and leaves
        // that row checked.
        rows.performItemClick(row, park, 0);
        assertTrue(idleUntil(() -> "Gorky Park\n(ID = 1001)".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(park, rows.getCheckedItemPosition());
    }

    @Test
    public void markerSearchListsTheFoundPlacesATapSelectsOneAndANewSearchClearsThem() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        ListView rows = searchGarden(activity);
        // Waits until no dialog is showing, so the row tap below is not taken while a dialog still
        // covers the screen.
        assertTrue(idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        // Tapping the only found row selects place 1003 in the finder handler, and the map's
        // marker count then rises from one to two.
        rows.performItemClick(null, 0, 0);
        assertTrue(idleUntil(() -> Long.valueOf(1003).equals(activity.taskFragment.finderHandler.getPlaceId())));
        assertTrue(idleUntil(() -> map(activity).markers.size() == 2));

        ((SearchView) activity.findViewById(R.id.markers_searchview)).setQuery("no such place", true);
        assertTrue(idleUntil(() -> map(activity).markers.isEmpty()));
        assertEquals(0, rows.getCount());
    }

    @Test
    public void panelListsPlacesAndMarkersAndItsTogglesShowTheLists() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        // The search leaves one marker, and showPark then loads the park's places, so both groups
        // of the panel have entries.
        searchGarden(activity);
        showPark(activity);
        // With places and markers both loaded, the places toggle opens the panel's expandable
        // list: group 0 holds the twelve places and group 1 holds the one marker.
        click(activity, R.id.action_togglebutton_places);
        ExpandableListView groups = (ExpandableListView) activity.findViewById(R.id.lvPlacesList);
        assertEquals(12, groups.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(1));
        // Group 1 must be expanded for its child to get a flat position. With group 0 collapsed,
        // flat position 0 is group 0's header, 1 is group 1's header and 2 is group 1's first
        // child.
        groups.expandGroup(1);
        groups.performItemClick(null, 2, 0);
        assertEquals(2, groups.getCheckedItemPosition());
        assertTrue(idleUntil(() -> Long.valueOf(1003).equals(activity.taskFragment.finderHandler.getPlaceId())));

        // On its own, button_places shows the place list. Turning search on and then places again
        // shows both lists, and afterwards the search toggle reads unchecked.
        click(activity, R.id.button_places);
        assertTrue(shown(activity, WM_PlaceList_FragmentV2.class));
        click(activity, R.id.button_search);
        click(activity, R.id.button_places);
        assertTrue(shown(activity, WM_PlaceList_FragmentV2.class) && shown(activity, WM_MarkersList_Fragment.class));
        assertFalse(((ToggleButton) activity.findViewById(R.id.button_search)).isChecked());
    }
}

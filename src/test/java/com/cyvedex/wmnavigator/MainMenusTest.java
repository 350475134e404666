/*
 * Exercises LayersDemoActivity's options menu and startup dialogs through helpers inherited from
 * ScreenTest: start, chooseGoogle, idleUntil, showPark, map and controller. Login results and icon
 * changes arrive asynchronously, so those checks poll with idleUntil. Menu icons are compared by
 * the drawable resource they were created from. Settings are changed by building
 * WM_PreferenceActivity from the Intent the menu started and setting its preferences directly. The
 * checks then look at WikimapiaApi, the TaskFragment, the buttons and the map.
 */
package com.cyvedex.wmnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.cyvedex.wmnavigator.wmap.WM_PreferenceActivity;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;
import com.google.android.gms.maps.CameraUpdateFactory;
import geometry.BoundingBox;
import geometry.GeoPoint2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's menus from LayersDemoActivity's start: account, settings, key warning, premium. */
@RunWith(RobolectricTestRunner.class)
public class MainMenusTest extends ScreenTest {

    /**
     * Cast so tests can reach the dialog's buttons and views.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Drawable does not override equals, so icons are compared by the resource id they were
     * created from.
     */
    private static int icon(MenuItem item) {
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /**
     * Fills the login dialog with user tester and the given password, ticks saving and confirms.
     * The result comes later, so callers wait with idleUntil.
     */
    private static void logIn(LayersDemoActivity activity, String password) {
        shadowOf(activity).clickMenuItem(R.id.action_user_login);
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.wm_edittext_login)).setText("tester");
        ((EditText) dialog.findViewById(R.id.wm_edittext_password)).setText(password);
        ((CheckBox) dialog.findViewById(R.id.wm_user_login_save_params)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageLoginChangesTheIconLogoutReturns() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        MenuItem item = activity.optionsMenu.findItem(R.id.action_user_login);
        logIn(activity, "wrong");
        // A wrong password leaves the item enabled with the plain person icon, and the server's
        // message appears as a toast.
        assertTrue(idleUntil(() -> "Wrong login or password".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(item.isEnabled());
        assertEquals(R.drawable.ic_action_person, icon(item));

        logIn(activity, "secret");
        assertTrue(idleUntil(() -> item.isEnabled() && icon(item) == R.drawable.ic_action_person_logged_in));
        // With saving ticked, the accepted password is stored under pref_pwd.
        assertEquals("secret", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_pwd", ""));

        // While logged in, the same item's positive button logs out and brings the plain icon
        // back.
        shadowOf(activity).clickMenuItem(R.id.action_user_login);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> item.isEnabled() && icon(item) == R.drawable.ic_action_person));
        assertFalse(activity.taskFragment.loginResult.loggedIn);
    }

    @Test
    public void settingsChangeTheKeyInRequestsAndPlaceLoading() throws Exception {
        LayersDemoActivity activity = chooseGoogle(start());
        // Before any settings change, keyParam carries the built-in wm_key string.
        assertEquals("&key=" + activity.getString(R.string.wm_key), WikimapiaApi.keyParam);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        WM_PreferenceActivity settings = Robolectric.buildActivity(WM_PreferenceActivity.class,
            shadowOf(activity).getNextStartedActivity()).setup().get();

        ((EditTextPreference) settings.findPreference("pref_WM_key")).setText("my-key");
        ((CheckBoxPreference) settings.findPreference("pref_use_default_key")).setChecked(false);
        // The new key and the unticked default both apply to WikimapiaApi.keyParam at once, and
        // the key field becomes editable.
        assertEquals("&key=my-key", WikimapiaApi.keyParam);
        assertTrue(settings.findPreference("pref_WM_key").isEnabled());
        assertFalse(activity.taskFragment.useDefaultKey);

        ((CheckBoxPreference) settings.findPreference("pref_load_wikimapia")).setChecked(true);
        // pref_load_wikimapia reaches the TaskFragment flag without a restart.
        assertTrue(activity.taskFragment.loadWikimapia);

        ((CheckBoxPreference) settings.findPreference("show_button_traffic")).setChecked(true);
        ((CheckBoxPreference) settings.findPreference("show_button_mylocation")).setChecked(true);
        // Both toggle buttons and the map must follow the two show_button preferences.
        assertTrue(((ToggleButton) activity.findViewById(R.id.traffic)).isChecked() && map(activity).traffic);
        assertTrue(((ToggleButton) activity.findViewById(R.id.my_location)).isChecked() && map(activity).myLocation);

        // Shown regions: each region's box is drawn, green once loaded, and leaves with the view.
        ((CheckBoxPreference) settings.findPreference("pref_show_regions")).setChecked(true);
        showPark(activity);
        // Loaded region boxes are recognised by their fill: green at alpha 150.
        assertTrue(idleUntil(() -> map(activity).polygons.stream().anyMatch(p -> p.getFillColor() == Color.argb(150, 0, 255, 0))));
        ac.Polygon box = map(activity).polygons.stream().filter(p -> p.getFillColor() == Color.argb(150, 0, 255, 0)).findFirst().get();
        // Moving the camera to a small box at 55.80 to 55.81, 37.70 to 37.71 must hide that region
        // box.
        map(activity).moveCamera(CameraUpdateFactory.newLatLngBounds(new BoundingBox(new GeoPoint2(55.80, 37.70), new GeoPoint2(55.81, 37.71))));
        assertTrue(idleUntil(() -> !box.isVisible()));
    }

    @Test
    public void keyWarningShowsOnceAndDontShowAgainKeepsItAwayAfterARestart() {
        start();
        AlertDialog warning = latestDialog();
        assertNotNull(warning.findViewById(R.id.dont_show_again_checkbox));
        // Pausing and resuming must not show the warning again.
        controller.pause().resume();
        assertSame(warning, latestDialog());

        ((CheckBox) warning.findViewById(R.id.dont_show_again_checkbox)).setChecked(true);
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        controller.pause().stop().destroy();
        start();
        // After don't-show-again and a restart, the latest dialog is a list dialog, not the key
        // warning.
        assertNotNull(latestDialog().getListView());
    }

    @Test
    public void upgradeIsCancelledUnpaidAndAnOwnedItemMakesThePremium() {
        LayersDemoActivity activity = chooseGoogle(start());
        MenuItem upgrade = activity.optionsMenu.findItem(R.id.action_upgrade);
        assertTrue(upgrade.isVisible());
        // Selecting upgrade disables the item while the purchase runs. Idling delivers the
        // cancelled result as a dialog and enables the item again.
        activity.onOptionsItemSelected(upgrade);
        assertFalse(upgrade.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(latestDialog()).getMessage().toString().contains("User canceled"));
        assertTrue(upgrade.isEnabled() && upgrade.isVisible());
        assertFalse(activity.isPremium);

        // After markOwned and a new inventory query, the activity becomes premium and hides the
        // upgrade item.
        activity.billingHelper.markOwned(LayersDemoActivity.SKU_PREMIUM);
        activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isPremium);
        assertFalse(upgrade.isVisible());
    }
}

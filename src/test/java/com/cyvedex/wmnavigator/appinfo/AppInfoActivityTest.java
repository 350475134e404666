/*
 * Checks the app-info screen: its start page, that choosing a spinner section loads that section's
 * HTML page into the web view, and that Up targets the main screen. The package manager is
 * prepared first, so a recording subclass can run in place of the screen and keep the up intent
 * for the assertion.
 */
package com.cyvedex.wmnavigator.appinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import com.cyvedex.wmnavigator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {

    /** Records the up intent: under Robolectric the platform's navigateUpTo starts nothing. */
    public static class UpRecordingActivity extends AppInfoActivity {
        /**
         * Set by navigateUpTo; it stays null if Up never fires.
         */
        Intent upIntent;

        @Override
        public boolean navigateUpTo(Intent upIntent) {
            // Returns true without calling the platform, so the intent is kept for the assertion
            // and no activity is started.
            this.upIntent = upIntent;
            return true;
        }
    }

    @Test
    public void sectionsLoadTheirPagesAndUpGoesToTheMainScreen() throws Exception {
        // Only the main screen's name is registered, so Up is not started for real. The recording
        // subclass takes AppInfoActivity's manifest entry (theme, parent).
        Application app = RuntimeEnvironment.getApplication();
        // Registers an entry for the main screen by name, so the up intent's component resolves to
        // it.
        ActivityInfo main = new ActivityInfo();
        main.packageName = app.getPackageName();
        main.name = "com.cyvedex.wmnavigator.LayersDemoActivity";
        shadowOf(app.getPackageManager()).addOrUpdateActivity(main);
        // Copies AppInfoActivity's registered entry, theme and parent included, and registers the
        // copy under the subclass's name, so building the subclass finds a manifest entry.
        ActivityInfo info = new ActivityInfo(app.getPackageManager().getActivityInfo(
                new ComponentName(app, AppInfoActivity.class), 0));
        info.name = UpRecordingActivity.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);

        UpRecordingActivity activity = Robolectric.buildActivity(UpRecordingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        // The first page shown is the general section, loaded from the raw resources.
        assertEquals("file:///android_res/raw/appinfo_general.html", shadowOf(webView).getLastLoadedUrl());

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_res/raw/appinfo_external_soft.html", shadowOf(webView).getLastLoadedUrl());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The up intent must name the main screen's component.
        assertEquals(new ComponentName(activity, main.name), activity.upIntent.getComponent());
    }
}

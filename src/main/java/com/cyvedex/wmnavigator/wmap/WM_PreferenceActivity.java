/*
 * Preference screen loaded from XML. On resume it applies the chosen key mode, disabling the
 * custom key field when the default key is used and passing the matching key to WikimapiaApi, and
 * then it registers a change listener that onPause unregisters.
 */
package com.cyvedex.wmnavigator.wmap;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;

public class WM_PreferenceActivity extends PreferenceActivity {

    SharedPreferences prefs;
    SharedPreferences.OnSharedPreferenceChangeListener listener;

    @SuppressWarnings("deprecation")
	final void applyDefaultKeySetting(SharedPreferences prefs) {

        // An unset preference counts as true, so the default key is used and the custom key field
        // is disabled.
        if (prefs.getBoolean("pref_use_default_key", true)) {
            this.getPreferenceScreen().findPreference("pref_WM_key").setEnabled(false);
            WikimapiaApi.setKeyParam(TaskFragment.getInstance().defaultKeyText);
        } else {
            this.getPreferenceScreen().findPreference("pref_WM_key").setEnabled(true);
            WikimapiaApi.setKeyParam(TaskFragment.getInstance().wikimapiaKey);
        }
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }


    @Override
    protected void onPause() {

        super.onPause();
        // The listener is created in onResume, so every pause is paired with an earlier resume.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressWarnings("deprecation")
	@Override
    protected void onResume() {

        super.onResume();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        listener = new PreferenceChangeListener(this);
        // The current setting is applied before the listener is registered, so the screen starts
        // in the right state.
        applyDefaultKeySetting(prefs);
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

}

/*
 * Pushes each changed shared preference into the TaskFragment singleton, and for the two key
 * settings back into the preference activity. Each key is compared against a fixed set of names
 * and sent to the matching TaskFragment loader or field, and unknown keys are ignored. When no
 * TaskFragment instance exists, this listener drops the change.
 */
package com.cyvedex.wmnavigator.wmap;

import android.content.SharedPreferences;

import com.cyvedex.wmnavigator.TaskFragment;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	final WM_PreferenceActivity activity;
	
	PreferenceChangeListener(WM_PreferenceActivity preferenceActivity)
	{
		activity = preferenceActivity;
	}
	
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

		if(TaskFragment.getInstance()!=null)
		{
		
		
			// A new key is loaded first, then the activity refreshes its default-key setting from
			// the same preferences.
			if (key.equals("pref_WM_key")) {
				
				TaskFragment.getInstance().loadWikimapiaKey(prefs);
				
				activity.applyDefaultKeySetting(prefs);
				
			}
			
			if(key.equals("pref_use_default_key"))
			{				
				// Defaults to true when the preference is absent; the activity is refreshed after
				// the flag is set.
				TaskFragment.getInstance().useDefaultKey = prefs.getBoolean("pref_use_default_key", true);
				activity.applyDefaultKeySetting(prefs);				
			}
			
			if(key.equals("pref_show_default_key_warning"))
			{				
				TaskFragment.getInstance().loadDefaultKeyWarning(prefs);				
			}
			if(key.equals("pref_show_google_play_warning"))
			{				
				TaskFragment.getInstance().loadGooglePlayWarning(prefs);				
			}
			
			if (key.equals("pref_show_regions")) {
				// Defaults to false when the preference is absent.
				TaskFragment.getInstance().showRegions = prefs.getBoolean("pref_show_regions", false);
			}

			if (key.equals("pref_load_wikimapia")) {
				TaskFragment.getInstance().loadWikimapiaFlag(prefs);
			}
			
			if (key.equals("show_button_mylocation")) {
				TaskFragment.getInstance().loadShowMyLocation(prefs);
			}
		
			if (key.equals("show_button_traffic")) {
				TaskFragment.getInstance().loadShowTraffic(prefs);
			}
			
			
			if (key.equals("pref_login")) {
				TaskFragment.getInstance().loadLogin(prefs);
			}
			
			if (key.equals("pref_pwd")) {
				TaskFragment.getInstance().loadPassword(prefs);
			}
			
		
		}
		

	}// end preference change handler
	
	
}

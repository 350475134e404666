/*
 * Loads the HTML file for the chosen app-info section into the activity's WebView, reading it from
 * the app's raw resources.
 */
package com.cyvedex.wmnavigator.appinfo;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final AppInfoActivity activity;
	final String[] fileNames;

	SpinnerSelectionListener(AppInfoActivity activity, String[] fileNames) {
		this.activity = activity;
		this.fileNames = fileNames;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// a section restored from the saved state takes precedence once
		if (activity.currentSection != -1)
		{
			// The restored index is reset to -1 after use, so later selections follow the spinner;
			// with AppInfoActivity's array, index 2 loads appinfo_external_soft.html.
			activity.webView.loadUrl("file:///android_res/raw/" + fileNames[activity.currentSection]);
			activity.currentSection = -1;
		}
		else
		{
			activity.webView.loadUrl("file:///android_res/raw/" + fileNames[position]);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}

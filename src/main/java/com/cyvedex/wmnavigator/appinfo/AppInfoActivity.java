/*
 * Shows the app-info screen: a toolbar with an up button and a WebView whose page is picked from a
 * spinner of sections. The spinner is wired in onCreateOptionsMenu, where SpinnerSelectionListener
 * maps each position to one HTML file. The selected position is saved in onSaveInstanceState and
 * read back in onCreate into currentSection, which the listener uses for its first load after the
 * activity is recreated.
 */
package com.cyvedex.wmnavigator.appinfo;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.cyvedex.wmnavigator.R;

public class AppInfoActivity extends ActionBarActivity {
	ActionBar actionBar;
	WebView webView;

    final String tag = "ActionBarActivity";

    final String sectionKey = "curSection";

    /**
     * -1 means no restored section; any other value is an index into the listener's file list.
     */
    int currentSection = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appinfo);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		webView = (WebView)findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

        // On a fresh start the bundle is null and currentSection stays -1. If the spinner was
        // missing when saving, the key is absent and getInt yields 0, the first section.
        if (savedInstanceState != null)
            currentSection = savedInstanceState.getInt(sectionKey);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Spinner spinner = (Spinner)findViewById(R.id.spinner);
		String[] items = this.getResources().getStringArray(R.array.appinfo_sections);
		// The listener indexes this array by spinner position, so its entries pair with the
		// section titles by position.
		String[] fileNames = {"appinfo_general.html", "appinfo_faq.html", "appinfo_external_soft.html", "appinfo_changes.html" };
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, fileNames));
		spinner.setAdapter(adapter);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);	
	
	}

    @Override
	// invoked when the activity may be temporarily destroyed, save the instance state here
    protected void onSaveInstanceState(Bundle outState) 
    {
        Spinner spinner = (Spinner)findViewById(R.id.spinner);
        if(spinner!=null)
            outState.putInt(sectionKey, spinner.getSelectedItemPosition());
        super.onSaveInstanceState(outState);
    }

}

package com.cyvedex.wmnavigator.appinfo;

import android.support.v4.view.ViewPager;

/**
 * Rebuilds the activity's options menu on every page selection, which recomputes the previous and
 * next states.
 */
final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ScreenSlideActivity activity;

	PageChangeListener(ScreenSlideActivity activity) {
		this.activity = activity;
	}

	// Triggered when page is changed
	@Override
	public final void onPageSelected(int position) {
		// This will refresh the titles in the options menu
		activity.invalidateOptionsMenu();
	}
}

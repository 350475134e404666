/*
 * Supplies the slide activity's ViewPager with five pages, each a new ScreenSlidePageFragment
 * built for its 0-based position; the count of 5 also fixes where the next button becomes finish.
 */
package com.cyvedex.wmnavigator.appinfo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

/**
 * A simple pager adapter that represents 5 {@link ScreenSlidePageFragment} objects, in
 * sequence.
 */
final class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
	final ScreenSlideActivity activity;

	public ScreenSlidePagerAdapter(ScreenSlideActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		return ScreenSlidePageFragment.newInstance(position);
	}

	@Override
	public final int getCount() {
		return 5;
	}
}

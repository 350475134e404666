/*
 * Groups a session, last update time, a counter and display metrics.
 */
package com.cyvedex.wmnavigator.wmap;

import android.util.DisplayMetrics;

public final class ViewState {
	public SessionInfo session = null;
	public long lastUpdate = 0;
	public int count = 0;
	public DisplayMetrics metrics;

}

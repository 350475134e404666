package com.cyvedex.wmnavigator.wmap;

/**
 * Settings of the app's HTTP requests.
 */
public final class HttpConfig {

	public static final String USER_AGENT = "WMNavigator";

	/** Fill colours of a place's polygon: normal and selected. */
	public static final int normalColor = 0x400000FF;
	public static final int activeColor = 0x80FF0000;
}

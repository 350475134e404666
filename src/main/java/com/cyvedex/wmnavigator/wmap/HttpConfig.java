package com.cyvedex.wmnavigator.wmap;

/**
 * Settings of the app's HTTP requests.
 */
public final class HttpConfig {

	public static final String USER_AGENT = "WMNavigator";
}

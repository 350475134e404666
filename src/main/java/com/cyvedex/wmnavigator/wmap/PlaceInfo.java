/*
 * Pairs an address and title with the LanguageListParser it was built from.
 */
package com.cyvedex.wmnavigator.wmap;

public final class PlaceInfo {

	final LanguageListParser source;

	public String address;

	public String title;

	public PlaceInfo(LanguageListParser parser) {

		this.source = parser;

	}

}

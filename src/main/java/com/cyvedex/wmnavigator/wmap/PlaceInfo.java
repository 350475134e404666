package com.cyvedex.wmnavigator.wmap;

/**
 * Address and title, tied to the parser given at construction.
 */
public final class PlaceInfo {

	final ObjectListXmlParser source;

	public String address;

	public String title;

	public PlaceInfo(ObjectListXmlParser wrapper) {

		this.source = wrapper;

	}

}

package com.cyvedex.wmnavigator.wmap;

import java.util.List;

/**
 * One parsed page of places: the places, the error response if any, the found total, the page
 * number, and whether the document was read to its end.
 */
public final class SearchState {
	final PlaceSearchParser parser;
	List places;
	ApiResponse result;
	boolean complete;
	int found, page;

	public SearchState(PlaceSearchParser parser) {
		this.parser = parser;
		complete = false;
	}
}

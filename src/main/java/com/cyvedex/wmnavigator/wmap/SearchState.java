package com.cyvedex.wmnavigator.wmap;

import java.util.List;

/**
 * Progress of one search run: found places, response, paging window and running flag.
 */
public final class SearchState {
	final PlaceSearchParser session;
	List places;
	ApiResponse result;
	boolean running;
	int offset, limit;

	public SearchState(PlaceSearchParser session) {
		this.session = session;
		running = false;
	}
}

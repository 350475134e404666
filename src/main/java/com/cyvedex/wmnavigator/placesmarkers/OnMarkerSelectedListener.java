/*
 * Implemented by the host activity; told which marker's place was tapped and when the marker list
 * is cleared before a search.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import com.cyvedex.wmnavigator.wmap.Place;

public interface OnMarkerSelectedListener {

	void onMarkerSelected(Place place);
	
	void onMarkersCleared();
}

/*
 * Implemented by the host activity; receives the place chosen in the places list.
 */
package com.cyvedex.wmnavigator.placesmarkers;

import com.cyvedex.wmnavigator.wmap.Place;

public interface MarkerSelectionListener {

	void onMarkerChosen(Place place);
}

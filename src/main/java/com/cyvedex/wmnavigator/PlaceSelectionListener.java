/*
 * Receives a chosen Place through its single selectPlace method.
 */
package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.Place;

public interface PlaceSelectionListener {

    public abstract void selectPlace(Place place);
}

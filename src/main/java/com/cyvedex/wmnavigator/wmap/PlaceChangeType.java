/*
 * Tells PlaceStorage.updatePlace whether a place is queued for adding or for removal.
 */
package com.cyvedex.wmnavigator.wmap;

public enum PlaceChangeType {
    PLACE_2_ADD,
    PLACE_2_REMOVE,
}

/*
 * Enumerates three states, NEW, CURRENT and SAVED.
 */
package com.cyvedex.wmnavigator.places_addedit;

public enum PlaceEditState {
    NEW,
    CURRENT,
    SAVED
}

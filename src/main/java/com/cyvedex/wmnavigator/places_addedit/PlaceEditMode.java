/*
 * Enumerates two modes, PLACE_EDIT and JUST_CATEGORIES.
 */
package com.cyvedex.wmnavigator.places_addedit;

public enum PlaceEditMode { PLACE_EDIT, JUST_CATEGORIES }

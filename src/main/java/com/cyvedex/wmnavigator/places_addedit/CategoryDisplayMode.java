/*
 * Chooses whether a category row shows its count, FILTERED, or only its name.
 */
package com.cyvedex.wmnavigator.places_addedit;

public enum CategoryDisplayMode { SELECTED, FILTERED }

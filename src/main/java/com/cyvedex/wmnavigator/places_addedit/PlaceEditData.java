/*
 * Holds the place being edited: field values by PlaceField, categories keyed by id string, marker
 * points, and the current marker index, which PlaceEditStore sets to -1 for none.
 */
package com.cyvedex.wmnavigator.places_addedit;

import geometry.GeoPoint2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PlaceEditData {
    final PlaceEditStore owner;

    public LinkedHashMap<PlaceField, String> fields;
    public LinkedHashMap<String, CategoryItem> categories;
    public ArrayList<GeoPoint2> markers;
    public int currentMarker;

    public PlaceEditData(PlaceEditStore store) {
        owner = store;
    }
}

/*
 * One category of a place; PlaceEditStore stores and restores it field by field through
 * reflection.
 */
package com.cyvedex.wmnavigator.places_addedit;

public final class CategoryItem {

    public Long placeId;
    public String name;
    public Long categoryId;
    public String language;
    public Long count;
    public boolean selected = false;
}

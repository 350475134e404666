package com.cyvedex.wmnavigator;

/**
 * Starts with isNew and isDirty false, zoom 0 and an empty address. name, description and placeId
 * start null.
 */
public final class PlaceResult
{
    public String description;
    public Long placeId;
    public String name;
    public boolean isNew;
    public int zoomLevel;
    public boolean isDirty;
    public String address;
    final TaskFragment fragment;

    public PlaceResult( TaskFragment taskfragment )
    {
        fragment = taskfragment;
        isNew = false;
        isDirty = false;
        zoomLevel = 0;
        address = "";
    }
}

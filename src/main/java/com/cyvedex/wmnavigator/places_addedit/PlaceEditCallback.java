/*
 * One-method callback through which code reports that a change happened.
 */
package com.cyvedex.wmnavigator.places_addedit;

public interface PlaceEditCallback
{
    void notifyChanged();
}

/*
 * Keys for a place's field values; saving and loading walk them in declared order.
 */
package com.cyvedex.wmnavigator.places_addedit;

public enum PlaceField {
    ID, LANG, TITLE, DESCRIPTION, STREET, NUMBER, ISBUILDING, WIKIPEDIA
}

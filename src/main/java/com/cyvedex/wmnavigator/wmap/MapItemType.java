/*
 * Defines two kinds of map item, PLACE and MARKER, as constants.
 */
package com.cyvedex.wmnavigator.wmap;

public enum MapItemType {
    PLACE,
    MARKER
}

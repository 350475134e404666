/*
 * Kinds of region request: a map-area view or a place search.
 */
package com.cyvedex.wmnavigator.wmap;

public enum RequestType {
	VIEW, SEARCH
}

/*
 * HTTP method with which WikimapiaApi.request sends its parameters.
 */
package com.cyvedex.wmnavigator.wmap;

public enum RequestMethod {
	GET,
	POST
}

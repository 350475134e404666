/*
 * Centre, radius, title and view of a search; RegionTask builds SEARCH URLs from it.
 */
package com.cyvedex.wmnavigator.wmap;

public final class SearchArea {	
	public geometry.CameraPosition view = null;
	public double lat;
	public double lon;
	public String title;
	public double radius;
}

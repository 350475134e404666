package com.cyvedex.wmnavigator.wmap;

/**
 * For SEARCH requests RegionTask passes this to buildSearchUrl.
 */
public final class GeoPoint2 {	
	public geometry.CameraPosition view = null;
	public double longitude;
	public double latitude;
	public String title;
	public double radius;
}

package com.cyvedex.wmnavigator.wmap;

/**
 * For SEARCH requests RegionTask passes this to buildSearchUrl.
 */
public final class GeoPoint2 {	
	public Geometry.MapProjection view = null;
	public double longitude;
	public double latitude;
	public String title;
	public double radius;
}

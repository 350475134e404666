/*
 * Fixed longitude/latitude pair that can only be constructed inside its package.
 */
package com.cyvedex.wmnavigator.wmap;

public final class GeoPoint3 {
	public final double lon, lat;

	private GeoPoint3(double lon, double lat) {
		this.lon = lon;
		this.lat = lat;
	}

	GeoPoint3(double lon, double lat, byte unused) {
		this(lon, lat);
	}
}

package com.cyvedex.wmnavigator.wmap;

/**
 * Immutable coordinate pair; only this class can call its private constructor.
 */
public final class GeoPoint3 {
	public final double latitude, longitude;

	private GeoPoint3(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * The trailing byte is ignored; this only forwards to the private constructor.
	 */
	GeoPoint3(double latitude, double longitude, byte unused) {
		this(latitude, longitude);
	}
}

/*
 * Location data for a map object: a centre point, a north/south/east/west box and address fields.
 * ObjectInfoParser fills it through the owner constructor. PlaceSearchParser uses the box-only
 * constructor, which sets no owner and leaves the address fields at their defaults.
 */
package com.cyvedex.wmnavigator.wmap;

public final class GeoLocation {

	public double lon;
	public double lat;
	double north;
	double south;
	double east;
	double west;
	long streetId;
	String street;
	String country;
	String state;
	String place;
	long countryAdmId;
	long cityId;
	String city;
	String cityguideDomain;
	int zoom;

	final ObjectInfoParser owner;

    public GeoLocation(ObjectInfoParser owner) {
        this.owner = owner;
    }

    /**
     * The box and centre of a search result's location; the trailing byte is ignored.
     */
    GeoLocation(double north, double south, double east, double west, double lon, double lat, byte unused) {
        this((ObjectInfoParser) null);
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
        this.lon = lon;
        this.lat = lat;
    }

}

package com.cyvedex.wmnavigator.wmap;

/**
 * Fields absent from the location element keep defaults: 0 for numbers, null for strings.
 */
public final class GeoLocation {

	double lon;
	double lat;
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

}

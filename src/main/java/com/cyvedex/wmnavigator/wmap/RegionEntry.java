package com.cyvedex.wmnavigator.wmap;

/**
 * Wraps a region request and its place into a single object for passing
 * through handlers.
 */
public final class RegionEntry {

	/**
	 * The timestamp of the region request.
	 */
	public long regionKey;

	/**
	 * The region request.
	 */
	public RegionRequest region = null;

	/**
	 * The place belonging to the region.
	 */
	public Place place = null;

	/**
	 * Constructs a RegionEntry with the given region and place.
	 *
	 * @param region the region request
	 * @param place the place belonging to the region
	 */
	public RegionEntry(RegionRequest region, Place place) {

		// A null region throws NullPointerException here; regionKey is a copy and does not follow
		// later timestamp changes.
		this.regionKey = region.getTimestamp();
		this.region = region;
		this.place = place;
	}
}

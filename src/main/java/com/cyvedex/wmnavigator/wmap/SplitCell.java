package com.cyvedex.wmnavigator.wmap;

/**
 * The origin cell of a region split.
 *
 */
public final class SplitCell {

	final SplitParams owner;

	
	/** Holds the center point of the cell. */
    public geometry.GeoPoint2 center;
	public  int score;

	
	/**
	 * Constructs a new cell at the given center.
	 * 
	 */
    public SplitCell(SplitParams owner, geometry.GeoPoint2 center) {
		
		this.owner  = owner;
		
		// Keeps the given LatLng itself, not a copy; score is always 0 after construction.
		this.center = center;
		this.score = 0;
	}
}

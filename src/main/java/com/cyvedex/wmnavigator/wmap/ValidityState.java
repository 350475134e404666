package com.cyvedex.wmnavigator.wmap;

/**
 *
 * Defines whether a region is still valid
 *
 */
public enum ValidityState {

	/**
	 * Constant indicating that the region is valid.
	 */
	VALID,

	/**
	 * Constant indicating that the region is not valid.
	 */
	INVALID

}

package com.cyvedex.wmnavigator.wmap;

/**
 *
 * Defines values that indicate the processing state of a region download
 *
 */
public enum DownloadState {

	/**
	 * Ordinals travel as Message.what, so reordering or inserting constants changes what sent
	 * messages mean.
	 */
	JUST_INITIALIZED,

	DOWNLOAD_FAILED,

	DOWNLOAD_FAILED_INTERRUPTED,

	DOWNLOAD_STARTED,

	DOWNLOAD_COMPLETE,

	DECODE_STARTED,

	DECODE_COMPLETE,

	DECODE_NEW_PLACE,

	TASK_COMPLETE

}

package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * Background handler thread for splitting regions.
 *
 */
public final class RegionSplitterThread extends HandlerThread {

	final String name = "RegionSplitter";

	private Handler resultHandler;

	/**
	 * Instantiates a new thread with background priority.
	 *
	 * @param name the thread name
	 * @param resultHandler the Handler to which results will be sent
	 */
	public RegionSplitterThread(String name, Handler resultHandler) {

		// Calls the super constructor
		super(name, Process.THREAD_PRIORITY_BACKGROUND);

		// Results go to this handler and run on its looper, not on this background-priority
		// thread.
		this.resultHandler = resultHandler;
	}
}

/*
 * A HandlerThread that runs at background thread priority under the name the caller passes in, and
 * keeps the Handler given at construction.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public final class ClickedObjectFinderThread extends HandlerThread {

	final String threadName = "ClickedObjectFinder";
	
	private Handler handler;
	
	public ClickedObjectFinderThread(String name, Handler handler) {
		super(name, Process.THREAD_PRIORITY_BACKGROUND);
		this.handler = handler;
	}

}

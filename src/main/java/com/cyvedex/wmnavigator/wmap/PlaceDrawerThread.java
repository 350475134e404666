/*
 * A HandlerThread run at Android's background priority. The constructor takes the thread name and
 * keeps a Handler for results.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public final class PlaceDrawerThread extends HandlerThread {
    private Handler resultHandler;
    final String drawerName = "PlaceDrawer";

    public PlaceDrawerThread(String name, Handler resultHandler) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
        this.resultHandler = resultHandler;
    }
}

/*
 * A HandlerThread that always starts with the same fixed thread name.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.HandlerThread;

public final class MapHandlerThread extends HandlerThread {
    protected MapHandlerThread() {
        super("Map bkgrnd Thread");
    }
}

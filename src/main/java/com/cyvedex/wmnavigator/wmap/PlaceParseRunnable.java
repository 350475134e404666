/*
 * Decodes the callback's bytes into a SearchState with PlaceSearchParser on the calling thread,
 * making at most two attempts. It reports the result and state changes back through the callback.
 */
package com.cyvedex.wmnavigator.wmap;

import java.io.ByteArrayInputStream;

final class PlaceParseRunnable implements Runnable {

    final DecodeCallback listener;

    PlaceParseRunnable(DecodeCallback listener) {
        this.listener = listener;
    }

    public final void run() {
        // Registered for the run and cleared in finally, so the callback holds the thread only
        // while parsing is under way.
        this.listener.setWorkerThread(Thread.currentThread());
        SearchState localResults = null;

        try {
            this.listener.onStateChanged(DecodeState.DECODE_STATE_STARTED);
            // An interrupt returns at once. The finally block still runs and reports FAILED, since
            // no result exists.
            if (Thread.interrupted()) {
                return;
            }

            // After a failed attempt, collect garbage and pause briefly before trying again
            int maxRetries = 2;
            int sleepTime = 250;
            for (int retries = 0; retries < maxRetries; retries++) {
                try {
                    // place parse
                    ByteArrayInputStream input = new ByteArrayInputStream(this.listener.getData());
                    PlaceSearchParser parser = new PlaceSearchParser(this.listener);
                    localResults = parser.parse(input);
                    break;
                } catch (Throwable t) {
                    System.gc();
                    if (Thread.interrupted()) {
                        return;
                    }
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        } finally {
            // Reached on success, failure, interrupt, or an exception thrown by the callback.
            // Results are handed over before COMPLETED is sent.
            if (localResults == null) {
                this.listener.onStateChanged(DecodeState.DECODE_STATE_FAILED);
                GeoUtils.Logger.log();
            } else {
                this.listener.onParsed(localResults);
                this.listener.onStateChanged(DecodeState.DECODE_STATE_COMPLETED);
            }

            this.listener.setWorkerThread(null);
            // Clears any interrupt set during the run, so the thread leaves with its flag down.
            Thread.interrupted();
        }

    }
}

/*
 * Single state whose ordinal, 0, QueryHandler sends as its reply's what value.
 */
package com.cyvedex.wmnavigator.wmap;

public enum WorkerState {
    STARTED;
}

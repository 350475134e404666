/*
 * Progress and outcome states of one HTTP download, reported to its target.
 */
package com.cyvedex.wmnavigator.wmap;

public enum HttpState {
    HTTP_STATE_FAILED,
    HTTP_STATE_FAILED_INTERRUPTION,
    HTTP_STATE_STARTED,
    HTTP_STATE_COMPLETED
}

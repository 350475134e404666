package com.cyvedex.wmnavigator.wmap;

/**
 * PlaceParseRunnable sends STARTED, then either FAILED or COMPLETED.
 */
public enum DecodeState {
    DECODE_STATE_FAILED,
    DECODE_STATE_STARTED,
    DECODE_STATE_COMPLETED,
    DECODE_STATE_NEW_PLACE,
}

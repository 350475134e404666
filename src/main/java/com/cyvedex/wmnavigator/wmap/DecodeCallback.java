package com.cyvedex.wmnavigator.wmap;

/**
 * Called by PlaceParseRunnable on whichever thread runs it.
 */
interface DecodeCallback {
    void onParsed(SearchState results);

    void onStateChanged(DecodeState state);

    void setWorkerThread(Thread thread);

    byte[] getData();

    void onPlaceLoaded(Place place);
}

package com.cyvedex.wmnavigator.wmap;

/**
 * Called by ImageDecodeRunnable on whichever thread runs it.
 */
interface DecodeCallback {
    void onImageDecoded(SearchState results);

    void onStateChanged(DecodeState state);

    void setWorkerThread(Thread thread);

    byte[] getImageBytes();

    void onPlaceLoaded(Place place);
}

/*
 * Holds plain counters that mirror PlaceStorage's six map sizes. PlaceStorage writes them in
 * updateStats, reset, putPlaceOnMap and putMarker. The fields are public and unsynchronized.
 */
package com.cyvedex.wmnavigator.wmap;

public final class PlaceStorageStats {
    final PlaceStorage storage;
    public int placesOnMap;
    public int pendingViewAdds;
    public int pendingViewRemoves;
    public int markersOnMap;
    public int pendingSearchAdds;
    public int pendingSearchRemoves;

    public PlaceStorageStats(PlaceStorage storage) {
        this.storage = storage;
        this.placesOnMap = 0;
        this.pendingViewAdds = 0;
        this.pendingViewRemoves = 0;
        this.markersOnMap = 0;
        this.pendingSearchAdds = 0;
        this.pendingSearchRemoves = 0;
    }

}

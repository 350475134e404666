/*
 * Producers feed place changes through updatePlace, which sorts them by request type into add and
 * removal queues and posts 44 to the PlaceHandler loop. That loop polls the queues, and its reply
 * handling moves entries into or out of placesOnMap and markersOnMap. reset starts a new snapshot
 * by stamping snapshotNanos and clearing everything. updatePlace and the handler compare region
 * timestamps with that stamp to discard older work. Region counters (expected, active,
 * waiting-delete) are adjusted here in step with PlaceHandler, and map sizes are mirrored into
 * stats and announced to the main handler with 49.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;

import com.cyvedex.wmnavigator.TaskFragment;

import java.util.LinkedHashMap;

/**
 * Singleton holding the place queues and the placed entries, keyed by Place.id. Each
 * LinkedHashMap's insertion order is its processing order. Methods that touch the maps lock this
 * object, except getPlaces and getMarkers, which return the live maps.
 */
public final class PlaceStorage {

    /**
     * Created when the class loads; getInstance builds one only if this is null.
     */
    private static PlaceStorage instance = new PlaceStorage();
    private final String TAG;
    /**
     * The loop that updatePlace and incrementProcessed wake with 44; it must be set before either
     * is called.
     */
    public PlaceHandler handler;
    public Handler mapHandler;
    private boolean loaded;
    private boolean paused;
    public PlaceStorageStats stats;
    /**
     * nanoTime of the last reset, and 0 until the first one. Region timestamps are compared with
     * it to tell the current snapshot from earlier ones.
     */
    public long snapshotNanos;
    protected LinkedHashMap pendingViewAdds; // view - ждет обработки
    protected LinkedHashMap pendingViewRemoves; // view - ждет обработки
    protected LinkedHashMap placesOnMap; // view - отображается на карте
    protected LinkedHashMap pendingSearchAdds; // search - ждет обработки
    protected LinkedHashMap pendingSearchRemoves; // search - ждет обработки
    protected LinkedHashMap markersOnMap; // search - отображается на карте


    /**
     * Set by putPlaceInMap and incrementProcessed; nothing in this class clears it.
     */
    public boolean changed;
    public boolean debugEnabled = false;

    private PlaceStorage() {
        this.TAG = "PlaceStorage";
        this.handler = null;
        this.mapHandler = null;
        this.snapshotNanos = 0L;
        this.pendingViewAdds = new LinkedHashMap();
        this.pendingViewRemoves = new LinkedHashMap();
        this.pendingSearchAdds = new LinkedHashMap();
        this.pendingSearchRemoves = new LinkedHashMap();
        this.placesOnMap = new LinkedHashMap();
        this.markersOnMap = new LinkedHashMap();
        this.loaded = false;
        this.paused = false;
        this.changed = false;
        this.stats = new PlaceStorageStats(this);
        GeoUtils.Logger.log();
    }

    /*
       RegionRequest and Place are put into the map by Place.id
       */
    private synchronized void putPlaceInMap(RegionRequest region, Place place, LinkedHashMap map) {
        RegionEntry entry;
        if (map.containsKey(place.id)) {
            entry = (RegionEntry) map.get(place.id);
            // The old region's lock, as putPlaceInMaps takes it.
            synchronized (entry.region) {
                entry.region.places.remove(place.id);
            }
            entry.place = place;
            entry.region = region;
        } else {
            entry = new RegionEntry(region, place);
            map.put(entry.place.id, entry);
        }

        this.changed = true;
    }

    /**
     * Queues an add. An id already queued is retargeted. An id already in placesOnMap, for SEARCH
     * requests too, is not queued again; it moves to the new region, whose expectedCount is
     * raised while the old region's is lowered. A pending opposite entry for the id is cancelled.
     */
    private synchronized void putPlaceInMaps(RegionRequest region, Place place, LinkedHashMap map, LinkedHashMap oppositeMap) {
        if (map.containsKey(place.id)) {
            RegionEntry entry = (RegionEntry) map.get(place.id);
            RegionRequest oldRegion = entry.region;
            // Takes the old region's lock because sendViewAdd changes region state under it.
            synchronized (oldRegion) {
                entry.region.places.remove(place.id);
            }

            entry.place = place;
            entry.region = region;
        } else if (this.placesOnMap.containsKey(place.id)) {
            // Example: id 7 is drawn for region A, then added again for region B. A drops the
            // place and its expectedCount falls by one, and the placed entry now points at B,
            // whose expectedCount rises by one. Nothing is queued, so no redraw is sent.
            StringBuilder text = new StringBuilder();
            text.append("place already on the map! = " + place.title);
            GeoUtils.Logger.log("test_algorithm3", "PlaceStorage", new String[]{text.toString()});

            RegionRequest onMapRegion = ((RegionEntry) this.placesOnMap.get(place.id)).region;
            synchronized (onMapRegion) {
                ((RegionEntry) this.placesOnMap.get(place.id)).region.removePlace(place);
                --onMapRegion.expectedCount;
            }
            ((RegionEntry) this.placesOnMap.get(place.id)).region = region;
            ++((RegionEntry) this.placesOnMap.get(place.id)).region.expectedCount;
        } else {
            RegionEntry newEntry = new RegionEntry(region, place);
            map.put(newEntry.place.id, newEntry);
        }

        // Runs in every branch, so a newer add always cancels a queued removal of the same id.
        if (oppositeMap.containsKey(place.id)) {
            oppositeMap.remove(place.id);
        }

        // loaded turns true on the first add and is never set back in this class.
        if (!this.loaded) {
            this.markLoaded();
        }
    }

    private synchronized void markLoaded() {
        this.loaded = true;
    }

    public static PlaceStorage getInstance() {
        if (instance == null) {
            instance = new PlaceStorage();
        }
        return instance;
    }

    /**
     * Reply path for a VIEW add. Records the entry and undoes the incrementActive done in
     * sendViewAdd. Returns the previous entry for the id, or null.
     */
    public final synchronized RegionEntry putPlaceOnMap(RegionEntry entry) {
        RegionEntry previous = (RegionEntry) this.placesOnMap.put(entry.place.id, entry);
        this.stats.placesOnMap = this.placesOnMap.size();
        entry.region.decrementActive();
        return previous;
    }

    public final synchronized RegionEntry getPlaceOnMap(Long id) {
        return (RegionEntry) this.placesOnMap.get(id);
    }

    /**
     * Removes and returns the oldest entry of the given queue, or null when the queue is empty.
     * Callers pass one of this object's maps, since this object's lock is what guards it.
     */
    public final synchronized RegionEntry pollFirstPlace(LinkedHashMap map) {
        RegionEntry entry;
        if (map.size() == 0) {
            entry = null;
        } else {
            Long firstKey = (Long) map.keySet().iterator().next();
            entry = (RegionEntry) map.get(firstKey);
            map.remove(firstKey);
        }

        return entry;
    }

    /**
     * Example: with map source index 1, the new place keeps its own slots 0 and 2 and takes the
     * old slot 1. A TaskFragment instance must exist.
     */
    public final synchronized void refreshPlaceData(RegionEntry entry, RegionRequest region, Place place) {
        // keep the attribute of the current map source across the replacement
        Object attribute = entry.place.attributes[TaskFragment.getInstance().getMapSourceIndex()];
        entry.region = region;
        entry.place = place;

        entry.place.attributes[TaskFragment.getInstance().getMapSourceIndex()] = attribute;
    }

    /**
     * Regions whose timestamp is not after snapshotNanos are ignored, and so is a null place;
     * neither posts 44. An equal timestamp counts as old here, although PlaceHandler's reply check
     * accepts it. Adds go through putPlaceInMaps and removals through putPlaceInMap, into the VIEW
     * or SEARCH queues by the region's request type.
     */
    public final synchronized void updatePlace(RegionRequest region, Place place, PlaceChangeType changeType) {
        GeoUtils.Logger.log("bug1", "PlaceStorage", new String[]{"mRegionView = "});
        if (region.getTimestamp() <= this.snapshotNanos) {
            GeoUtils.Logger.log("bug1", "PlaceStorage", new String[]{"trying to put not mine place"});
        } else if (place != null) {

            switch (changeType) {
                case PLACE_2_ADD:
                    if (region.requestType == RequestType.VIEW) {
                        this.putPlaceInMaps(region, place, this.pendingViewAdds, this.pendingViewRemoves);
                    } else {
                        this.putPlaceInMaps(region, place, this.pendingSearchAdds, this.pendingSearchRemoves);
                    }
                    break;
                case PLACE_2_REMOVE:
                    if (region.requestType == RequestType.VIEW) {
                        this.putPlaceInMap(region, place, this.pendingViewRemoves);
                    } else {
                        this.putPlaceInMap(region, place, this.pendingSearchRemoves);
                    }
                    break;
                default:
                    break;
            }

            this.handler.obtainMessage(44, null).sendToTarget();
            this.updateStats();
        }


    }

    /**
     * Records a drawn search entry and returns the one it replaced, or null. Unlike putPlaceOnMap,
     * it touches no region count.
     */
    public final synchronized RegionEntry putMarker(RegionEntry entry) {
        RegionEntry previous = (RegionEntry) this.markersOnMap.put(entry.place.id, entry);
        this.stats.markersOnMap = this.markersOnMap.size();
        return previous;
    }

    public final synchronized RegionEntry getMarker(Long id) {
        return (RegionEntry) this.markersOnMap.get(id);
    }

    /**
     * snapshotNanos is set first, so regions stamped at or below the new value fail updatePlace's
     * check, and their late replies fail PlaceHandler's. All six maps and their stat counters go
     * to zero.
     */
    public final synchronized void reset() {
        this.snapshotNanos = System.nanoTime();
        StringBuilder s = new StringBuilder();
        s.append("nanoTime = " + Long.toString(this.snapshotNanos));
        GeoUtils.Logger.log("bug1", "PlaceStorage", new String[]{s.toString()});


        this.pendingViewAdds.clear();
        this.pendingViewRemoves.clear();
        this.placesOnMap.clear();
        this.pendingSearchAdds.clear();
        this.pendingSearchRemoves.clear();
        this.markersOnMap.clear();
        this.stats.placesOnMap = 0;
        this.stats.pendingViewAdds = 0;
        this.stats.pendingViewRemoves = 0;
        this.stats.markersOnMap = 0;
        this.stats.pendingSearchAdds = 0;
        this.stats.pendingSearchRemoves = 0;
    }

    /**
     * Like refreshPlaceData, but it carries over attributeCache, for marker entries.
     */
    public final synchronized void refreshMarker(RegionEntry entry, RegionRequest region, Place place) {
        Object cached = entry.place.attributeCache[TaskFragment.getInstance().getMapSourceIndex()];
        entry.region = region;
        entry.place = place;
        entry.place.attributeCache[TaskFragment.getInstance().getMapSourceIndex()] = cached;
    }

    /**
     * Same as pollFirstPlace applied to pendingViewRemoves.
     */
    public final synchronized RegionEntry pollPendingViewRemoval() {
        RegionEntry entry;
        if (this.pendingViewRemoves.size() == 0) {
            entry = null;
        } else {
            Long firstKey = (Long) this.pendingViewRemoves.keySet().iterator().next();
            entry = (RegionEntry) this.pendingViewRemoves.get(firstKey);
            this.pendingViewRemoves.remove(firstKey);
        }

        return entry;
    }

    /**
     * Lowers the waiting-delete count raised in PlaceHandler.sendViewRemoval, even when the id is
     * absent, then removes and returns the placed entry, or null.
     */
    public final synchronized RegionEntry removePlaceFromMap(RegionEntry entry) {
        entry.region.decrementWaitingDelete();
        return (RegionEntry) this.placesOnMap.remove(entry.place.id);
    }

    /**
     * Gives the current map source's attribute for an id in placesOnMap. It returns null when the
     * id is absent or the slot is empty, and markers are not searched.
     */
    public final synchronized Object findMapObject(Long id) {
        Object data;
        if (this.placesOnMap.containsKey(id)) {
            data = ((RegionEntry) this.placesOnMap.get(id)).place.attributes[TaskFragment.getInstance().getMapSourceIndex()];
        } else {
            data = null;
        }

        return data;
    }

    public final synchronized RegionEntry removeMarker(RegionEntry entry) {
        return (RegionEntry) this.markersOnMap.remove(entry.place.id);
    }

    public final boolean hasPlaceOnMap(Long id) {

        boolean contains;
        synchronized (this) {
            contains = this.placesOnMap.containsKey(id);
        }

        return contains;
    }

    /**
     * The post happens after the lock is released.
     */
    public final void incrementProcessed() {

        synchronized (this) {
            this.changed = true;
        }

        this.handler.obtainMessage(44, null).sendToTarget();
    }

    /**
     * Copies every map size into stats and posts 49 to TaskFragment's mainHandler, so a
     * TaskFragment instance must exist.
     */
    public final synchronized void updateStats() {
        this.stats.placesOnMap = this.placesOnMap.size();
        this.stats.pendingViewAdds = this.pendingViewAdds.size();
        this.stats.pendingViewRemoves = this.pendingViewRemoves.size();
        this.stats.markersOnMap = this.markersOnMap.size();
        this.stats.pendingSearchAdds = this.pendingSearchAdds.size();
        this.stats.pendingSearchRemoves = this.pendingSearchRemoves.size();
        TaskFragment.getInstance().mainHandler.obtainMessage(49, null).sendToTarget();
    }

    /**
     * Compares the entry's regionKey, not its region's timestamp, using >=, and reads
     * snapshotNanos without the lock.
     */
    public final boolean isFromCurrentSnapshot(RegionEntry entry) {
        return entry.regionKey >= this.snapshotNanos;
    }


    public final synchronized boolean hasMarker(Long id) {
        return this.markersOnMap.containsKey(id);
    }

    /**
     * Callers that iterate these maps must lock this object. PlaceHandler changes them on its own
     * thread, so an unlocked iteration can throw ConcurrentModificationException.
     */
    public final LinkedHashMap getPlaces() {
        return placesOnMap;
    }

    public final LinkedHashMap getMarkers() {
        return markersOnMap;
    }
}

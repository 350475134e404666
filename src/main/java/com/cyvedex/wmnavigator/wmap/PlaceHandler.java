/*
 * Runs a paced loop on its looper's thread that moves queued places from PlaceStorage to the UI
 * handler one request at a time. Each 44 step tries, in order, a search removal, a search add, a
 * refresh check, a view add and a view removal, and stops at the first add or removal it sends. A
 * request to uiHandler (4 to add, 5 to remove) then waits for its 45 or 46 reply, which records
 * the result in PlaceStorage and posts 44 again. When no queue yields work, the step either
 * reports completion with 14 or re-posts 44. Replies from regions older than storage.snapshotNanos
 * restart the loop but change no bookkeeping.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvedex.wmnavigator.TaskFragment;

import java.util.Date;

public class PlaceHandler extends Handler {

    final String TAG = PlaceHandler.class.getName();

    /**
     * Search time of the last 144 sent. It is null until the first one, so the first completed
     * search always triggers a refresh.
     */
    private Date lastRefreshTime;
    /**
     * True from the start of a 44 step until the loop sends 14 or is interrupted. It stays true
     * while a 45 or 46 reply is awaited.
     */
    private boolean busy;
    /**
     * Target of the outgoing requests: 4 to add, 5 to remove, 14 when the splitter reports all
     * view regions finished, and 144 for a newer completed search.
     */
    private Handler uiHandler;
    /**
     * These four counters count the 4 and 5 messages sent for each kind that a current-snapshot 45
     * or 46 has not yet matched. A stale reply leaves its counter unchanged.
     */
    private int pendingViewAdds;
    /** Ids of places sent to be drawn (message 4) whose reply (45) has not come yet. */
    private final java.util.HashSet<Long> drawing = new java.util.HashSet<Long>();
    private int pendingViewRemoves;
    private int pendingSearchAdds;
    private int pendingSearchRemoves;

    /**
     * Every other member is used only from handleMessage, so the looper thread serializes it;
     * isBusy is the one member read from outside, and it is synchronized.
     */
    public PlaceHandler(Looper looper, Handler uiHandler) {
        super(looper);
        this.pendingViewAdds = 0;
        this.pendingViewRemoves = 0;
        this.pendingSearchAdds = 0;
        this.pendingSearchRemoves = 0;
        this.lastRefreshTime = null;
        this.busy = false;
        this.uiHandler = uiHandler;
    }

    /**
     * Takes the oldest queued search add. An id already in the markers map is refreshed in
     * place, and 44 is re-posted to this handler. Any other id goes to uiHandler as message 4.
     * Returns false only when the queue is empty.
     */
    private boolean sendSearchAdd(PlaceStorage storage) {
        GeoUtils.Logger.log(this.TAG);
        RegionEntry entry = storage.pollFirstPlace(storage.pendingSearchAdds);
        if (entry == null) {
            return false;
        } else {
            Message message;
            if (storage.hasMarker(entry.place.id)) {
                storage.refreshMarker(storage.getMarker(entry.place.id), entry.region, entry.place);
                // The id is already shown as a marker, so there is no UI round trip. The region's
                // counts are raised here the way a 45 reply would raise them, and 44 restarts the
                // loop at once.
                entry.region.expectedCount++;
                entry.region.pendingCount++;
                message = this.obtainMessage(44);
            } else {
                entry = new RegionEntry(entry.region, entry.place);
                message = this.uiHandler.obtainMessage(4, entry);
                ++this.pendingSearchAdds;
            }

            message.sendToTarget();
            return true;
        }
    }

    /**
     * Sends 144 only when the splitter reports the search complete and its time is later than the
     * last time sent. Example: times t1, t1, t2 give 144, nothing, 144. It never ends the 44 step.
     */
    private void sendRefreshIfNewer() {
        GeoUtils.Logger.log(this.TAG);
        if (TaskFragment.getInstance().splitterHandler.isSearchComplete()) {
            Date updateTime = TaskFragment.getInstance().splitterHandler.getSearchTime();
            boolean isNewer;
            if (this.lastRefreshTime == null) {
                this.lastRefreshTime = updateTime;
                isNewer = true;
            } else if (updateTime.after(this.lastRefreshTime)) {
                this.lastRefreshTime = updateTime;
                isNewer = true;
            } else {
                isNewer = false;
            }

            if (isNewer) {
                this.uiHandler.obtainMessage(144).sendToTarget();
            }

        }
    }

    /**
     * Polls the oldest view add and does one of three things: sends it to be drawn (4), refreshes
     * the entry already on the map and re-posts 44, or returns false. On an INVALID region the
     * polled entry is dropped. If the id is still being drawn, the entry goes back to the end of
     * the queue. Both of these cases return false, so the step moves on to view removals.
     */
    private boolean sendViewAdd(PlaceStorage storage) {
        GeoUtils.Logger.log(this.TAG);
        RegionEntry entry = storage.pollFirstPlace(storage.pendingViewAdds);
        if (entry == null) {
            return false;
        } else {
            Message message;
            // PlaceStorage.putPlaceInMaps takes region locks too, and both paths lock the storage
            // first and the region second, so the order never inverts.
            synchronized (entry.region) {
                if (entry.region.getValidity() == ValidityState.INVALID) {
                    return false;
                }
                // The same place from another region while its first copy is still being drawn
                // waits for the reply (45), which finds it on the map.
                if (this.drawing.contains(entry.place.id)) {
                    if (!storage.pendingViewAdds.containsKey(entry.place.id)) {
                        storage.pendingViewAdds.put(entry.place.id, entry);
                    }
                    return false;
                }
                if (storage.hasPlaceOnMap(entry.place.id)) {
                    storage.refreshPlaceData(storage.getPlaceOnMap(entry.place.id), entry.region, entry.place);

                    GeoUtils.Logger.log("test_algorithm3", TAG,
                            new String[]{"Place Already Exists In PlaceOnMapList!", "Title: " + entry.place.title});

                    // As in sendSearchAdd, the counts rise here in place of a 45 reply.
                    entry.region.expectedCount++;
                    entry.region.pendingCount++;
                    message = this.obtainMessage(44);
                } else {
                    RegionEntry copy = new RegionEntry(entry.region, entry.place);
                    message = this.uiHandler.obtainMessage(4, copy);
                    // The id counts as in flight until its 45 reply. The active count raised here
                    // is lowered only when that reply passes the snapshot check.
                    this.drawing.add(entry.place.id);
                    ++this.pendingViewAdds;
                    entry.region.incrementActive();
                }
            }

            message.sendToTarget();
            return true;
        }
    }

    /**
     * Drains pendingSearchRemoves and sends the matching marker entry as message 5. An id
     * not in that map is dropped, and false moves the loop on.
     */
    private boolean sendSearchRemoval(PlaceStorage storage) {
        GeoUtils.Logger.log(this.TAG);
        RegionEntry entry = storage.pollFirstPlace(storage.pendingSearchRemoves);
        if (entry == null) {
            return false;
        } else {
            Message message;
            if (storage.hasMarker(entry.place.id)) {
                RegionEntry removed = storage.getMarker(entry.place.id);
                message = this.uiHandler.obtainMessage(5, removed);
                ++this.pendingSearchRemoves;
            } else {
                message = null;
            }

            if (message != null) {
                message.sendToTarget();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sends the entry currently on the map, not the queued one, as 5, and raises the queued
     * entry's region waiting-delete count. An id not on the map is dropped and returns false.
     */
    private boolean sendViewRemoval(PlaceStorage storage) {
        GeoUtils.Logger.log(this.TAG);
        RegionEntry entry = storage.pollPendingViewRemoval();
        if (entry == null) {
            return false;
        } else {
            Message message;
            if (storage.hasPlaceOnMap(entry.place.id)) {
                RegionEntry onMap = storage.getPlaceOnMap(entry.place.id);
                message = this.uiHandler.obtainMessage(5, onMap);
                ++this.pendingViewRemoves;
                entry.region.incrementWaitingDelete();
            } else {
                message = null;
            }

            if (message != null) {
                message.sendToTarget();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Lets other threads see whether the loop is running. Synchronization pairs it with setBusy.
     */
    public final synchronized boolean isBusy() {
        return this.busy;
    }

    private void setBusy(boolean busy) {
        synchronized (this) {
            this.busy = busy;
        }
    }

    /**
     * Handles the loop step (44) and the add and remove replies (45, 46); any other code only
     * refreshes stats. While TaskFragment has no instance, nothing runs, not even updateStats.
     */
    @Override
    public void handleMessage(Message msg) {
        if (TaskFragment.getInstance() != null) {
            PlaceStorage storage = TaskFragment.getInstance().mapManager;
            Message nextMessage;
            switch (msg.what) {
                case 44:
                    // Update work flag
                    this.setBusy(true);

                    // It's possible a stale message was sent, in which case cancel it and process with the current message
                    if (this.hasMessages(44))
                        this.removeMessages(44);

                    try {
                        // Thread.interrupted() clears the flag. An interrupt clears busy and
                        // posts no further 44, so the loop waits for another 44, for example
                        // from updatePlace or incrementProcessed.
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }

                        GeoUtils.Logger.log(this.TAG);
                        // Holding the storage lock across both search steps keeps updatePlace and
                        // the other synchronized PlaceStorage methods from changing the queues
                        // between them.
                        synchronized (storage) {
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }

                            if (this.sendSearchRemoval(storage)) {
                                break;
                            }

                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }

                            if (this.sendSearchAdd(storage)) {
                                break;
                            }
                        }

                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }

                        // Runs outside the storage lock, and only after both search queues came up
                        // empty in this step.
                        sendRefreshIfNewer();
                        // View adds go before view removals. Each step sends at most one add or
                        // removal, plus a possible 144.
                        synchronized (storage) {
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }

                            if (this.sendViewAdd(storage)) {
                                break;
                            }

                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }

                            if (this.sendViewRemoval(storage)) {
                                break;
                            }
                        }

                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }

                        StringBuilder s = new StringBuilder();
                        s.append("processing ---------------- ");
                        GeoUtils.Logger.log("test_algorithm3_4", TAG, new String[]{s.toString()});

                        // Reached only when no queue yielded work. If the splitter is finished, 14
                        // goes out and busy clears, leaving the loop idle until a new 44.
                        // Otherwise 44 is re-posted, so polling repeats while the splitter is
                        // still working.
                        boolean allViewRegionsProcessed = TaskFragment.getInstance().splitterHandler.isFinished();
                        s = new StringBuilder();
                        s.append("isFinished() = " + allViewRegionsProcessed);
                        GeoUtils.Logger.log("test_algorithm3_4", TAG, new String[]{s.toString()});

                        if (allViewRegionsProcessed) {
                            s = new StringBuilder();
                            s.append("MSG_WM_ALL_PLACES_ARE_DROWN_OR_REMOVED is SEND!");
                            GeoUtils.Logger.log("test_algorithm3", TAG, new String[]{s.toString()});

                            nextMessage = this.uiHandler.obtainMessage(14);

                            // Update work flag
                            this.setBusy(false);
                        } else {
                            nextMessage = this.obtainMessage(44);
                        }

                        nextMessage.sendToTarget();
                        break;
                    } catch (InterruptedException e) {
                        this.setBusy(false);
                        break;
                    }
                case 45: {
                    RegionEntry added = (RegionEntry) msg.obj;
                    // Cleared before the snapshot check, so even a stale reply lets a re-queued
                    // copy of the id be drawn.
                    this.drawing.remove(added.place.id);

                    // Check for the request generation and only update the internal request if
                    // still valid
                    if (added.region.getTimestamp() >= storage.snapshotNanos) {

                        // Add a place to the map, tracks that it's now active on the map
                        if (added.region.requestType == RequestType.VIEW) {
                            --this.pendingViewAdds;
                            storage.putPlaceOnMap(added);
                        }

                        if (added.region.requestType == RequestType.SEARCH) {
                            --this.pendingSearchAdds;
                            storage.putMarker(added);
                        }

                        // These counts rise only for current-snapshot replies, matching the
                        // refresh-in-place paths in sendViewAdd and sendSearchAdd.
                        ++added.region.expectedCount;
                        ++added.region.pendingCount;
                    }

                    // Posted whether the reply is stale or not, so the loop resumes after every
                    // add reply.
                    this.obtainMessage(44).sendToTarget();
                    break;
                }
                case 46: {
                    RegionEntry removed = (RegionEntry) msg.obj;

                    // Same snapshot check as for 45: a reply from a region older than the last
                    // reset leaves the counters and maps untouched.
                    if (removed.region.getTimestamp() >= storage.snapshotNanos) {
                        if (removed.region.requestType == RequestType.VIEW) {
                            --this.pendingViewRemoves;
                            storage.removePlaceFromMap(removed);
                        }

                        if (removed.region.requestType == RequestType.SEARCH) {
                            --this.pendingSearchRemoves;
                            storage.removeMarker(removed);
                        }
                    }

                    this.obtainMessage(44).sendToTarget();
                    break;
                }
                default:
                    break;
            }

            // Runs after every handled message, unknown codes included, and posts 49 to the main
            // handler.
            storage.updateStats();
        }
    }
}

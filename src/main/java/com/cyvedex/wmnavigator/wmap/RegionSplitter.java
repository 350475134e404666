package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;

import com.cyvedex.wmnavigator.TaskFragment;

import java.util.ArrayList;
import java.util.Date;

/**
 * Runs on the looper it is given. It accepts what codes 1111 (search), 1 (split a new view) and
 * 666 (categories changed), and reports to mainHandler with 2 for an added region, 3 for a removed
 * one and 11 when a search starts.
 */
public class RegionSplitter extends Handler {

	private final String logTag = RegionSplitter.class.getName();

	public SessionInfo previousRegion = null;

	public SessionInfo currentRegion = null;

	private boolean pendingFlag = false;

    private RegionRequest searchRegion = null;

    public RegionList regionViews = new RegionList();

	public ArrayList invalidRegionViews = new ArrayList();

	RegionList newRegionViews = new RegionList();

	private int processedCount = 0;

	private int splittedCount = 0;

	private long lastUpdate = 0;

	private boolean running = false;

	private Handler mainHandler;

	DisplayMetrics displayMetrics = null;

	int splitDirection = -1;

	Place regionCandidate = null;


	/**
	 * Instantiates a new RegionSplitter.
	 *
	 * @param looper the Looper that runs this Handler
	 * @param mainHandler the Handler to which region messages are sent
	 */
	public RegionSplitter(Looper looper, Handler mainHandler) {

		super(looper);

		this.mainHandler = mainHandler;

        //	Instantiates the list of region views
        regionViews = new RegionList();
    }

	/**
	 * Flips the sign of the longitude for dir 1, of the latitude for dir 3 and of both for dir 4;
	 * dir 2 and any other value keep both signs. This puts the same offset into each of the four
	 * quadrants around the origin cell.
	 */
	private static geometry.GeoPoint2 rotateCoordinate(geometry.GeoPoint2 point, int dir) {

		double lonOffset = point.longitude;
		double latOffset = point.latitude;

		switch(dir)
		{
			case 1:
				lonOffset = -point.longitude;
				latOffset = point.latitude;
				break;
			case 2:
				lonOffset = point.longitude;
				latOffset = point.latitude;
				break;
			case 3:
				lonOffset = point.longitude;
				latOffset = -point.latitude;
				break;
			case 4:
				lonOffset = -point.longitude;
				latOffset = -point.latitude;
				break;
		}

		return new geometry.GeoPoint2(latOffset, lonOffset);
	}

	/**
	 * New regions go to newRegionViews, not regionViews, until mergeNewRegionViews runs; each is
	 * attached and then announced with what 2.
	 */
	private void processRegionAdding(geometry.BoundingBox bounds) {

		/*
		 * Creates a new region request and adds it to the list.
		 */
		splittedCount += 1;

		// Debug
		GeoUtils.Logger.log("test_algorithm",logTag,
                new String[]{"ProcessRegionAdding: mCurrSplittedRegionViews = "+splittedCount});

        RegionRequest region = new RegionRequest(
				bounds,
				currentRegion.sharedView,
				mainHandler,
				splitDirection,
				lastUpdate,
				RequestType.VIEW);

		// Adds the region to the list of new regions
		newRegionViews.add(region);

		region.attach();

		mainHandler.obtainMessage(2, region).sendToTarget();
	}

	/**
	 * The removal is announced with what 3 before the region is disabled.
	 */
	private void notifyRegionRemoved(RegionRequest region) {

		mainHandler.obtainMessage(3, region).sendToTarget();
		region.disable();
	}

	private synchronized void setRunning(boolean value) {

		running = value;
	}

	/**
	 * Creates the cells of ring number depth in quadrant dir, indexed as (height step, width
	 * step). The first loop walks row depth, the second walks column depth inward from below the
	 * corner, so the corner is made once. Example with depth 2 and enough rows: (2,1), (2,2), then
	 * (1,2). Only cells visible in the current view become regions; returns true if any did.
	 */
	private boolean splitSubRegions(int depth, int dir, SplitParams splitParams) throws InterruptedException {

		// Gets the cell heights and width from the split parameters
		double cellWidth = splitParams.cellWidth;

		double cellHeight = splitParams.cellHeight;

		geometry.GeoPoint2 center = splitParams.originCell.center;

		geometry.GeoPoint2 topLeft;

		geometry.GeoPoint2 bottomRight;

		geometry.GeoPoint2 endCoord;
		geometry.GeoPoint2 startCoord;
		geometry.BoundingBox bounds;

		int i;

		int added = 0;

		// Rings beyond max(columns, rows) add nothing.
		if (depth <= Math.max(splitParams.columns, splitParams.rows)) {

			if (depth <= splitParams.rows)
			{
				// Thread.interrupted() clears the flag, so the thrown exception is the only record
				// of the interrupt.
				for (i=1; i <= Math.min(depth, splitParams.rows); i++) {

					// Check the interrupt flag for every iteration
					if (Thread.interrupted()) {
						throw new InterruptedException();
					}

					// Adds the prior position to the starting corner to create the top left
					 startCoord = rotateCoordinate(new geometry.GeoPoint2((depth-1) * cellHeight, (i-1) * cellWidth), dir);
					topLeft = new geometry.GeoPoint2(center.latitude + startCoord.latitude, center.longitude + startCoord.longitude);

					// Adds the current position to the starting corner to create the bottom right
					 endCoord = rotateCoordinate(new geometry.GeoPoint2(depth * cellHeight,(i) * cellWidth), dir);
					bottomRight = new geometry.GeoPoint2(center.latitude + endCoord.latitude, center.longitude +  endCoord.longitude);
					// Calculates the bounding box
					bounds = GeoUtils.RegionMath.boundsOf(
							topLeft,
							bottomRight,
							dir);

					// Created only if the region is within the current view
					if (GeoUtils.RegionMath.isVisible(bounds, currentRegion.sharedView)) {
						processRegionAdding(bounds);
						added += 1;
					}
				}
			}

			for (i = Math.min(depth - 1, splitParams.rows); i > 0; i--) {

				// Check the interrupt flag for every iteration
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}

				// Adds the prior position to the starting corner to create the top left
				startCoord = rotateCoordinate(new geometry.GeoPoint2((i-1) * cellHeight, (depth-1) * cellWidth), dir);
				 topLeft = new geometry.GeoPoint2(center.latitude + startCoord.latitude, center.longitude + startCoord.longitude);

				// Adds the current position to the starting corner to create the bottom right
				 endCoord = rotateCoordinate(new geometry.GeoPoint2(i * cellHeight,(depth) * cellWidth), dir);
				 bottomRight = new geometry.GeoPoint2(center.latitude + endCoord.latitude, center.longitude +  endCoord.longitude);
				// Calculates the bounding box
				bounds = GeoUtils.RegionMath.boundsOf(
						topLeft,
						bottomRight,
						dir);

				// Created only if the region is within the current view
				if (GeoUtils.RegionMath.isVisible(bounds, currentRegion.sharedView)) {
					processRegionAdding(bounds);
					added += 1;
				}
			}
		}

		// True if the call created any regions
		return added > 0;
	}

	/**
	 * Notifies the map manager when no split is running.
	 */
	private void notifyIndicator()
	{
		// The indicator advances only when no split is running; calls made during a split only
		// raise processedCount.
		if(!running) {
			TaskFragment.getInstance().mapManager.incrementProcessed();
		}
	}

	/**
	 * Grows rings outward from the origin cell and covers all four quadrants for each ring, so
	 * regions near the center are created first.
	 */
	private void runSplit() throws InterruptedException {

		int[] directions = {1, 2, 3, 4};

		try {

			for (int i = 1; i <= Math.max(currentRegion.splitParams.columns, currentRegion.splitParams.rows); i++) {

				for (int dir : directions) {

					// Checks the interrupt flag for every iteration
					// throwing the exception if this thread was interrupted.
					if (Thread.interrupted()) {
						throw new InterruptedException();
					}

					if (dir != 0) {
						splitSubRegions(i, dir, currentRegion.splitParams);
					}
				}
			}
		}
		/*
		 * New regions are merged even if the split was interrupted.
		 */
		finally {

			mergeNewRegionViews();
		}
	}

	private void splitRegions()
	{
		try {

			// Debug
			GeoUtils.Logger.log("test_algorithm3",logTag,
						new String[]{"--------------------------------------------------------------"});

            // Debug
            GeoUtils.Logger.log("test_algorithm3", logTag, new String[]{"valid/invalid BEFORE = "
						+ regionViews.size()+"/"+invalidRegionViews.size()});

			// Set before any work, so notifyIndicator stays quiet while regions are being made.
			setRunning(true);

			processedCount = 0;

			splittedCount = 0;

			// Creates the split parameters for the current view
			currentRegion.splitParams = new SplitParams(this, currentRegion.sharedView.bounds);

			// Pruning holds the mapManager lock, while runSplit below runs outside it.
			// filterValidRegions must come first, since the other three steps only look at
			// invalidRegionViews.
			synchronized (TaskFragment.getInstance().mapManager) {

				// Select valid regions only
				filterValidRegions();

				// Deletes regions that are not currently displayed
				removeInvisibleRegions();

				// Deletes regions whose size differs too much from the current cell size
				removeSizeDifferentRegions();

				// Deletes the oldest regions if there are too many
				trimTailRegions();
            }

			// Creates new region requests
			runSplit();
		}
		// If the thread is interrupted, stops processing
		catch (InterruptedException e) {

			GeoUtils.Logger.clear();
			GeoUtils.Logger.log("test_algorithm",logTag,new String[]{"RegionSplitter is INTERRUPTED!"});
		}
		finally {

			// Cleared before notifyIndicator, so this final call advances the indicator, even
			// after an interrupt.
			setRunning(false);

			notifyIndicator();
            // Debug
            GeoUtils.Logger.log("test_algorithm3", logTag, new String[]{"valid/invalid  AFTER = "
                    + regionViews.size() + "/" + invalidRegionViews.size()});
		}
	}
	/**
	 * Invalidates and detaches every VALID region and appends it to invalidRegionViews, while it
	 * stays in regionViews. Regions already invalid are not appended again, so leftovers from
	 * earlier passes stay in front.
	 */
	private void filterValidRegions() throws InterruptedException {

		int notValidCount = 0;
		for (Object o : regionViews) {

			RegionRequest region = (RegionRequest) o;

			if (Thread.interrupted()) {
				throw new InterruptedException();
			}

			synchronized (region) {
			    ValidityState validState = region.getValidity();
				if(validState != ValidityState.VALID)
				{
                    GeoUtils.Logger.log("test_algorithm3", logTag, new String[]{"something wrong!"});
                }
				if(region.getValidity() == ValidityState.VALID)
				{
					// Marks the region as invalid
					region.invalidate();
					region.detach();
					// Moves the region to the invalid list
					invalidRegionViews.add(region);
					notValidCount+=1;
				}
			}
		}

		// Debug
       GeoUtils.Logger.log("test_algorithm3", logTag,new String[]{"not valid regions count = " + notValidCount});
        GeoUtils.Logger.log("test_algorithm3", logTag,new String[]{"mRegionViewList size = "+regionViews.size()});
	}

	private void removeInvisibleRegions() {

		int count = 0;
		int index = 0;
		// index advances only when nothing was removed, since a removal shifts the next region
		// into this slot. A removed region leaves both lists, loses its places and is announced
		// with what 3.
		while ( index <= invalidRegionViews.size() - 1 ) {

			RegionRequest region = (RegionRequest) invalidRegionViews.get(index);

			synchronized (region) {
				geometry.BoundingBox regionBounds = region.source;

				// Removes the region if it's not within the current view
				if (!GeoUtils.RegionMath.isVisible(regionBounds, currentRegion.sharedView)) {

					region.clearPlaces();
					notifyRegionRemoved(region);
					regionViews.remove(region);
					invalidRegionViews.remove(index);
					count += 1;
				}
				// Only update index if we didn't remove because we've shifted the list left
				else
					index += 1;
			}
		}
		GeoUtils.Logger.log("test_algorithm3", logTag, new String[]{"not visible regions removed = " + count});
	}

	private void removeSizeDifferentRegions() {

		int count = 0;
		int index = 0;
		while ( index <= invalidRegionViews.size() - 1 ) {

			RegionRequest region = (RegionRequest) invalidRegionViews.get(index);

			synchronized (region) {

				geometry.BoundingBox regionBounds = region.source;

				SplitParams splitParams = currentRegion.splitParams;

				// A region is removed when |w - cellWidth| / w exceeds 50. Example: w = 0.01 and
				// cellWidth = 0.6 give 59, so it is removed; w = 1 and cellWidth = 0.4 give 0.6,
				// so it is kept.
				double boxWidth = GeoUtils.RegionMath.width(regionBounds);

				boolean sizeDifferent;

				// Measures the width of the region against the current cell width
				sizeDifferent = Math.abs(boxWidth - splitParams.cellWidth)/boxWidth > 50;

				if (sizeDifferent) {

					region.clearPlaces();

					notifyRegionRemoved(region);

					regionViews.remove(region);

					invalidRegionViews.remove(index);

					count += 1;
				}
				// Only update index if we didn't remove because we've shifted the list left
				else
					index += 1;
			}
		}

		// Debug tool
		GeoUtils.Logger.log("test_algorithm3", logTag, new String[]{"TooSizeDifferent regions removed = " + count});
	}

	/**
	 * Removes from the front until fewer than 30 remain, so at most 29 invalid regions survive a
	 * pass.
	 */
	private void trimTailRegions() {

		int count = 0;

		/*
		 * If too many regions remain then deletes the oldest ones.
		 */
		while (invalidRegionViews.size() >= 30) {

			RegionRequest region = (RegionRequest) invalidRegionViews.get(0);
			synchronized (region) {

				region.clearPlaces();

				notifyRegionRemoved(region);

				regionViews.remove(region);

				// The oldest region is always the first element
				invalidRegionViews.remove(0);
				count += 1;
			}
		}
		// Debug
		GeoUtils.Logger.log("test_algorithm3_1", logTag, new String[]{"Tail regions removed = " + count, "mInvalidRegionViewList size = " + invalidRegionViews.size(), "mRegionViewList size = " + regionViews.size()});

	}

	/**
	 * Moves the newly created regions into the list of region views.
	 */
	private void mergeNewRegionViews() {

		// Adds all new regions to the view (it's done here so it happens even during
		// abort-exits
		regionViews.addAll(newRegionViews);

		// Cleared after merging so isFinished stops reporting pending regions.
		newRegionViews.clear();
	}

	/**
	 * False while unmerged regions exist or any VIEW region is incomplete. SEARCH regions are
	 * ignored, and an empty list counts as finished.
	 */
	public final synchronized boolean isFinished() {

		if (newRegionViews.size() > 0) {
			// Debug
			GeoUtils.Logger.log("test_algorithm3_4", logTag, new String[]{"mCurrRegionViewList.size()= " + newRegionViews.size()});
			// Still something new to be processed
			return false;
		}
		for (Object o : regionViews) {

			RegionRequest region = (RegionRequest) o;

			// Only view regions are checked
			if (region.requestType == RequestType.VIEW) {

				if (!region.isComplete()) {

					// Debug
					GeoUtils.Logger.log("test_algorithm3_4", logTag, new String[]{"mRegionPlaces.size()= " + region.places.size()});

					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @return whether the current search region is complete, false if there is none
	 */
	public final synchronized boolean isSearchComplete() {

		if (this.searchRegion == null)
			return false;
		else
			return this.searchRegion.isComplete();
	}

	/**
	 * Gets the creation date of the current search region.
	 *
	 * @return The creation date, or null if there is no search region
	 */
	public final synchronized Date getSearchTime() {

		if (this.searchRegion == null)
			return null;
		else
			return this.searchRegion.createdDate;
	}

	/**
	 * The counter is raised under the lock, but notifyIndicator runs outside it.
	 */
	public final void onTaskDone() {
		synchronized (this) {
			processedCount += 1;
		}
		notifyIndicator();
	}

	public final synchronized boolean isRunning() {

		return running;
	}

	/**
	 * Detaches the search region but keeps the reference, so isSearchComplete and
	 * getSearchTime still report it.
	 */
	public final void cancelSearching() {

        if(searchRegion != null) {
			GeoUtils.Logger.log("newtest", logTag, new String[]{"CancelRegionSearching!"});
			searchRegion.detach();
		}
	}

	/**
	 * Clears the list of region views.
	 */
	public final void clearRegionViews()
	{
		regionViews.clear();
	}

	/**
	 * Returns the planned cell count of the current split, rows * 4 * columns, or 0 before the
	 * first split.
	 */
	public final synchronized int getProgress()
	{
		if( currentRegion != null && currentRegion.splitParams != null)
			return currentRegion.splitParams.getCellCount();
		else
			return 0;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what)
		{
			// Starts a search request
			case 1111:

                SearchArea request = (SearchArea) msg.obj;

				String title = request.title;

                // Changes the activity progress indicator to show that processing has started
				mainHandler.obtainMessage(11, title)
						.sendToTarget();

					// The previous search region loses its places before it is replaced.
					if( this.searchRegion != null ) {
						synchronized (TaskFragment.getInstance().mapManager) { this.searchRegion.clearPlaces(); }
					}

					// Radius and center are written into the request from the view bounds before
					// the region request is built.
					request.radius = GeoUtils.RegionMath.radiusOf(request.view.bounds);

					geometry.GeoPoint2 center = GeoUtils.RegionMath.centerOf(request.view.bounds);
					request.lat = center.latitude;
					request.lon  = center.longitude;


					 this.searchRegion = new RegionRequest (
							request.view.bounds,
                            request.view,
							mainHandler,
							splitDirection,
							lastUpdate,
							RequestType.SEARCH);

				    searchRegion.searchArea = request;

                    searchRegion.attach();

				break;

            // Splits the new current region
			case 1:

                ViewState currSession = (ViewState) msg.obj;

                // lastUpdate and splitDirection go into every RegionRequest made later.
                // splitDirection starts at -1, so splits pass 1, then -1, and so on.
                lastUpdate = currSession.lastUpdate;
                // Alternates the split direction
                splitDirection = -splitDirection;

				// currentRegion must be set before splitRegions, since SplitParams reads
				// owner.currentRegion.sharedView.
				previousRegion = currentRegion;
                currentRegion = currSession.session;
                displayMetrics = currSession.metrics;

				// Recreates the splitter parameters for the new area
				splitRegions();

				break;

            // Removes all regions after a category change and splits again
            case 666:

                // Debug
				GeoUtils.Logger.log("test_categories", logTag,new String[]{"MSG_CATEGORIES_CHANGED processing ..."});

                ViewState currentSession = (ViewState) msg.obj;

                lastUpdate = currentSession.lastUpdate;

				// Every region is invalidated, detached, emptied and removed, and
				// invalidRegionViews is cleared, so the following split rebuilds all regions. The
				// removal notice is sent outside the region lock.
				synchronized (TaskFragment.getInstance().mapManager) {

					for (Object o : regionViews) {

						RegionRequest region = (RegionRequest) o;

						synchronized (region) {

							region.invalidate();

							region.detach();

							region.clearPlaces();

							regionViews.remove(region);
						}
                        notifyRegionRemoved(region);
                    }
					invalidRegionViews.clear();
				}

                // Recreates the splitter parameters for the new area
                this.splitRegions();

                break;

            default:
				break;
		}
	}


	/**
	 * Sums expectedCount of the last four regions and returns 0 with fewer than four. Example: 3,
	 * 5, 0 and 2 give 10.
	 */
	public final synchronized int sumLastFourWeights() {

		int size = regionViews.size();

		int sum = 0;

		if (size >= 4) {

			for (int i=1; i<=4; i++) {

				RegionRequest region = (RegionRequest) regionViews.get(size-i);

				synchronized (region) {

					sum += region.expectedCount;
				}
			}
		}
		return sum;
	}

}

/*
 * Tracks one region request: its bounds or search area, page, download state, validity and the
 * places it has produced. RegionManager runs it through a RegionTask that attach or reattach start
 * and detach cancels. Decoded places arrive through addPlace, which stores them and tells the map
 * manager to show them, and clearPlaces tells it to remove them. Status changes recolour the
 * request through colorListener, and messages reach the UI through the handler. isComplete
 * combines validity, the active and pending-delete counters, task state and place count to decide
 * when the request is finished.
 */
package com.cyvedex.wmnavigator.wmap;

import android.graphics.Color;
import android.os.Handler;

import com.cyvedex.wmnavigator.TaskFragment;

import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class RegionRequest {

	final String tag = RegionRequest.class.getName();

	// Instance variables

	public RequestType requestType;

	/**
	 * Set by attach or reattach from RegionManager.execute and passed to RegionManager.cancel by
	 * detach.
	 */
	private RegionTask task;

	public geometry.ColorListener colorListener = null;

	// Request progress
	private DownloadState status;
	
	/**
	 * Starts VALID; after invalidate makes it INVALID, addPlace ignores new places.
	 */
	private ValidityState validity;
	
	public int splitDirection = 0;
	/**
	 * Page of area results; RegionTask.init puts it into the area URL, and isFirstPage treats 1 or
	 * lower as the first page.
	 */
	public int page = 1;
	public int foundCount = 0;
	public int loadedCount = 0;
	public int shownCount = 0;
	/**
	 * Once the task is done, isComplete requires the places map size to equal this.
	 */
	public int expectedCount = 0;
	public int errorCount = 0;
	public int pendingCount = 0;

	
	/**
	 * Must be zero for an invalidated request to count as complete.
	 */
	private int activeCount = 0;
	/**
	 * Pending-delete counter; incrementWaitingDelete logs an error when it leaves the range 0 to
	 * 1.
	 */
	private int waitingDelete = 0;

	// Creation time of the request
	public Date createdDate;

	// The URL used to call for this task
	private URL url;

	// Generated places
	protected ConcurrentHashMap places = null;

	// Handler
	private Handler handler = null;

	public geometry.BoundingBox source;

	public SearchArea searchArea = null;

	/**
	 * Supplied by the caller and returned unchanged by getTimestamp.
	 */
	private long timestamp = 0;

	private int index = -1;

	private boolean active;

	/**
	 * Visible camera position; SEARCH results outside it are not added.
	 */
	private geometry.CameraPosition mapView = null;

	// Constructs a request

	public RegionRequest(geometry.BoundingBox area, geometry.CameraPosition map, Handler handler,
			int splitDirection, long timestamp, RequestType type) {

		this.mapView = map;

		this.timestamp = timestamp;

		// Each request starts JUST_INITIALIZED and VALID.
		status = DownloadState.JUST_INITIALIZED;
		validity =ValidityState.VALID;

		createdDate = new Date();

		source = area;

		// Keyed by place id, so a second place with the same id replaces the first.
		places = new ConcurrentHashMap();

		this.splitDirection = splitDirection;

		this.handler = handler;

		this.requestType = type;

		this.active = true;
	}

	/**
	 * Only asks the map manager to remove the marker; clearPlaces empties the places map
	 * separately.
	 */
	private synchronized void hidePlace(Place place) {
		
		TaskFragment.getInstance().mapManager.updatePlace(this,place,PlaceChangeType.PLACE_2_REMOVE);
	}
	
		
	final public synchronized void incrementActive() {
		activeCount++;
	}

	// Called from the decode process with each decoded download state
	public final synchronized void setStatus(DownloadState state) {
		// White stays for states without a case below, such as JUST_INITIALIZED or
		// DECODE_NEW_PLACE.
		int color = Color.WHITE;
		status = state;

		GeoUtils.Logger.log(tag, new String[] { "mStatus = " + status });

		switch (state) {

		case DOWNLOAD_STARTED:

			// Alpha 50 marks a stage as started and 150 as complete; yellow is download, blue
			// decode, green the finished task and red failure.
			color = Color.argb(50, Color.red(Color.YELLOW),
					Color.green(Color.YELLOW), Color.blue(Color.YELLOW));

			break;
		case DOWNLOAD_COMPLETE:

			color = Color.argb(150, Color.red(Color.YELLOW),
					Color.green(Color.YELLOW), Color.blue(Color.YELLOW));

			break;
		case DECODE_STARTED:
			color = Color.argb(50, Color.red(Color.BLUE),
					Color.green(Color.BLUE), Color.blue(Color.BLUE));

			break;
		case DECODE_COMPLETE:
			color = Color.argb(150, Color.red(Color.BLUE),
					Color.green(Color.BLUE), Color.blue(Color.BLUE));
			break;
		case TASK_COMPLETE:

			color = Color.argb(150, Color.red(Color.GREEN),
					Color.green(Color.GREEN), Color.blue(Color.GREEN));

			break;
		case DOWNLOAD_FAILED:

			color = Color.argb(150, Color.red(Color.RED), Color.green(Color.RED),
					Color.blue(Color.RED));
			break;
		}

		// With no listener, the colour is computed and discarded.
		if (colorListener != null)
			colorListener.onColorChanged(color);

	}

	public final synchronized void sendMessage(ApiResponse response) {
		// Sends message 15 with the ApiResponse as its object; the handler processes it on its own
		// thread.
		handler.obtainMessage(15, response).sendToTarget();
	}

	public final synchronized void addPlace(Place place) {

		if (requestType == RequestType.SEARCH)
			GeoUtils.Logger.log(tag, new String[] { "SEARCH VIEW = " + place.title });

		// An invalid request drops incoming places without logging.
		if (validity==ValidityState.VALID) {

			// If we search
			if (requestType == RequestType.SEARCH) {

				// Containment is tested on the point made from the place's bounds lat and lon.
				geometry.GeoPoint2 pos = new geometry.GeoPoint2(place.bounds.lat, place.bounds.lon);

				// only places inside the current view are added
				if (GeoUtils.RegionMath.contains(mapView, pos)) {
					GeoUtils.Logger.log("newtest", tag, new String[] { "place title = "+place.title+" is INSIDE VisibleRegion"});
					
					// add it to the current places
					places.put(place.id, place);

					// Only places kept in the map are reported to the map manager.
					TaskFragment.getInstance().mapManager.updatePlace(this, place,PlaceChangeType.PLACE_2_ADD);
				}else
				{				
					GeoUtils.Logger.log("newtest", tag, new String[] { "place title = "+place.title+" is NOT INSIDE VisibleRegion"});}

			} else {

				// add place
				places.put(place.id, place);

				TaskFragment.getInstance().mapManager.updatePlace(this, place,PlaceChangeType.PLACE_2_ADD);
			}
		}

	}

	final public synchronized void decrementActive() {
		activeCount--;
	}

	public final synchronized void removePlace(Place place) {
		
		// Removes only the map entry; unlike hidePlace, the map manager is not told.
		if(places.containsKey(place.id))
			{
			
			GeoUtils.Logger.log("test_algorithm", tag, new String[]{"removing place = "+ place.title});
			places.remove(place.id);			
			}
		
	}

	public final synchronized void incrementWaitingDelete()

	{

		waitingDelete++;
		// Values above 1 or below 0 are logged but still kept.
		if(waitingDelete <0 || waitingDelete>1)
		 GeoUtils.Logger.log("test_alg3", tag, new String[] { "ERROR! mWaiting2Delete = " + waitingDelete });

	}

	public final synchronized void decrementWaitingDelete() {
		waitingDelete--;
	}

	final public void disable() {
		// Only clears the active flag; it neither invalidates the request nor cancels its task.
		this.active = false;
	}

	final public long getTimestamp() 

	{
		return this.timestamp;
	}

	public final synchronized void invalidate() {

		validity = ValidityState.INVALID;
	}

	public final synchronized ValidityState getValidity()
	{
		return this.validity;
	}

	final URL getUrl() {
		return url;
	}

	// ----------------Object creation----------------

	protected final void attach() {

		// Each call replaces task with the one RegionManager.execute returns; reattach does the
		// same.
		task = RegionManager.execute(this);

	}

	protected final void reattach() {

		task = RegionManager.execute(this);
	}

	final public void detach() {

		
		
		// Cancels whichever task the latest attach or reattach stored.
		RegionManager.cancel(task);
	}

	public final boolean isFirstPage() {
		// Page 1 or lower counts as the first page. The default is 1.
		return page <= 1;
	}

	public final synchronized void sendRefresh() {
		// Message 16 carries no object.
		handler.obtainMessage(16).sendToTarget();
	}

	public final synchronized void clearPlaces() {
		
		// send remove places
		
		Collection<Place> collection = places.values();
       
        // Every stored place is hidden before the map is emptied, so the map manager sees a remove
        // for each one.
        for(Place place: collection) {
        	
			hidePlace(place);
		}
				
		places.clear();
		
	}
	
	final public synchronized boolean isComplete()
	{		
		
		boolean result = false;
		
		// An invalidated request is complete once no work is active and no delete is pending,
		// whatever its status.
		if( (validity == ValidityState.INVALID) && (activeCount==0)  && (waitingDelete==0) )
			result = true;			
		else
		{
			 // Otherwise the task must have finished or failed and exactly expectedCount places
			 // must be stored; a finished task with expectedCount 10 and 9 places is not complete.
			 boolean taskDone = status == DownloadState.TASK_COMPLETE
						|| status == DownloadState.DOWNLOAD_FAILED;
			
			 boolean placesOk = places != null && places.size() == expectedCount;
			 
			result = taskDone && placesOk;
		}	
		
		return result;
	}
	
	
	

}

/*
 * Carries one RegionRequest through download and parse. init builds the URL, and the downloader
 * and parser runnables share the URL, bytes, thread and results through the DownloadTarget and
 * DecodeCallback methods. Each HTTP or decode state is turned into a DownloadState and passed to
 * RegionManager.dispatch. Decoded places go straight to the request's addPlace under the map
 * manager's lock. The request is held weakly, and reset drops it together with the downloaded
 * bytes and results.
 */
package com.cyvedex.wmnavigator.wmap;

import com.cyvedex.wmnavigator.TaskFragment;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public final class RegionTask implements DecodeCallback, DownloadTarget {

	/**
	 * Weak, so the task does not keep its request alive; getRequest returns null after reset or
	 * once the request is collected.
	 */
	private WeakReference requestRef;

	// Shared manager; also used as the lock for the current thread field
	private static RegionManager statusManager;
	/**
	 * Set only by init and left unchanged when the built string is malformed.
	 */
	private URL url;
	/**
	 * Bytes written by the downloader and read by the parser through setData and getData.
	 */
	byte[] data;
	private SearchState results;
	Thread workerThread;
	private Thread currentThread;
	private Runnable downloader;
	private Runnable parser;

	/**
	 * Each task creates its own runnables but sets the static manager shared by every task.
	 */
	RegionTask() {
		downloader = new RegionDownloadRunnable(this);
		parser = new PlaceParseRunnable(this);
		statusManager = RegionManager.getInstance();
	}

	// This task uses the singleton to control its state transitions
	private void updateStatus(DownloadState stateCode) {
		statusManager.dispatch(this, stateCode);
	}

	// Stores the specified Thread under the status manager's lock
	private void storeThread(Thread workerThread) {
		// Locks on the shared manager, the same monitor getCurrentThread uses.
		synchronized (statusManager) {
			currentThread = workerThread;
		}
	}

	@Override
	public final void onPlaceLoaded(Place place) {
		// Holding the map manager's lock keeps place adds in step with other code that locks it.
		synchronized (TaskFragment.getInstance().mapManager) {
			((RegionRequest) requestRef.get()).addPlace(place);
		}
	}

	@Override
	public final void onParsed(SearchState results) {
		this.results = results;
	}

	// Handles state messages for the task
	@Override
	public final void onStateChanged(DecodeState state) {

		DownloadState newState;

		// A decode failure becomes DOWNLOAD_FAILED, which setStatus paints red; any unlisted
		// decode state counts as DECODE_STARTED.
		switch (state) {
		case DECODE_STATE_COMPLETED:

			newState = DownloadState.DECODE_COMPLETE;

			break;

		case DECODE_STATE_FAILED:

			newState = DownloadState.DOWNLOAD_FAILED;

			break;

		case DECODE_STATE_NEW_PLACE:

			newState = DownloadState.DECODE_NEW_PLACE;

			break;

		default:

			newState = DownloadState.DECODE_STARTED;

			break;
		}
		updateStatus(newState);
	}

	// Turns the downloader's HTTP states into the task's DownloadState values
	@Override
	public final void setState(HttpState state) {
		DownloadState newState;
		switch (state) {
		case HTTP_STATE_COMPLETED:
			newState = DownloadState.DOWNLOAD_COMPLETE;
			break;

		case HTTP_STATE_FAILED:
			newState = DownloadState.DOWNLOAD_FAILED;
			break;
		case HTTP_STATE_FAILED_INTERRUPTION:
			newState = DownloadState.DOWNLOAD_FAILED_INTERRUPTED;
			break;
		// Any HTTP state not listed above maps to DOWNLOAD_STARTED.
		default:
			newState = DownloadState.DOWNLOAD_STARTED;
			break;
		}
		updateStatus(newState);
	}

	/**
	 * SEARCH builds its URL from searchArea. VIEW and any other type use the source bounds and
	 * page.
	 */
	final void init(RegionManager pool, RegionRequest request) {

		// Replaces the static manager for all tasks, not just this one.
		statusManager = pool;

		String urlString;

		switch (request.requestType) {

		
		case VIEW:

			// VIEW and the default case build the same area URL.
			urlString = WikimapiaApi.buildAreaUrl(request.source, request.page);

			break;

		case SEARCH:

			urlString = WikimapiaApi.buildSearchUrl(request.searchArea);

			break;

		default:

			urlString = WikimapiaApi.buildAreaUrl(request.source, request.page);

			break;
		}

		try {
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			// The failure is only printed, so url keeps its previous value.
			e.printStackTrace();
		}

		requestRef = new WeakReference(request);

	}

	@Override
	public final void setWorkerThread(Thread thread) {
		// setWorkerThread and setThread both store into currentThread.
		storeThread(thread);
	}

	@Override
	public final void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public final byte[] getData() {
		return this.data;
	}

	@Override
	public final URL getUrl() {
		return this.url;
	}

	@Override
	public final void setThread(Thread workerThread) {
		storeThread(workerThread);
	}

	// Clears the references held by this task
	final void reset() {
		
		GeoUtils.Logger.log("RegionTask", new String[] { "test4cancel"});
		
		// A second reset finds the reference already null and skips this step.
		if (requestRef != null) {
			requestRef.clear();
			requestRef = null;
		}
		data = null;
		results = null;
	}

	final Runnable getDownloader() {
		return downloader;
	}

	final Runnable getParser() {
		return parser;
	}

	public final RegionRequest getRequest() {
		return requestRef != null ? (RegionRequest) requestRef.get() : null;
	}

	public final Thread getCurrentThread() {
		synchronized (statusManager) {
			return currentThread;
		}
	}

	public final SearchState getResults() {
		return results;
	}

}

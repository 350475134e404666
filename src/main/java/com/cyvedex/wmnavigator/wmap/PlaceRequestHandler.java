/*
 * Finds and shows the place under a map point on a background Handler, and reports each step to a
 * reply Handler as numbered messages. A point message first finds the region request whose bounds
 * hold the point. It then tests every place polygon in that region and, if none matches, falls
 * back to the other loaded regions; pickClosest settles cases with several candidates by distance
 * to the region bounds. showPlace compares the found place with the remembered selection (placeId,
 * mode, selectedPlace): the same place gets its details re-fetched, and a different one replaces
 * the old highlight. Each step polls Thread.interrupted(), so an interrupt abandons the current
 * message.
 */
package com.cyvedex.wmnavigator.wmap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyvedex.wmnavigator.PlaceInfoRequest;
import com.cyvedex.wmnavigator.TaskFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class PlaceRequestHandler extends Handler {
	public final String logTag = PlaceRequestHandler.class.getName();
	private Handler replyHandler;
	/**
	 * Busy flag, read from other threads through the synchronized getLoading; setLoading also
	 * posts each change as message 99.
	 */
	private boolean loading;
	/**
	 * placeId, mode and selectedPlace are set together in showPlace; clear() resets only placeId
	 * and selectedPlace, and mode is read only while placeId is non-null.
	 */
	private Long placeId;
	private MapItemType mode;
	private Place selectedPlace;

	public PlaceRequestHandler(Looper looper, Handler handler) {
		super(looper);
		loading = false;
		placeId = null;
		selectedPlace = null;
		replyHandler = handler;
	}

	/**
	 * Returns the first region request whose source bounds contain point, checking regionViews
	 * before newRegionViews, or null if none does. Thread.interrupted() clears the flag it
	 * reads, so each interrupt is thrown only once.
	 */
	private static RegionRequest findRegion(geometry.GeoPoint2 point) throws InterruptedException {
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
		for (RegionRequest region : (Iterable<RegionRequest>) TaskFragment.getInstance().splitterHandler.regionViews) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			if (region.source.contains(point)) {
				return region;
			}
		}
		for (RegionRequest region : (Iterable<RegionRequest>) TaskFragment.getInstance().splitterHandler.newRegionViews) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			if (region.source.contains(point)) {
				return region;
			}
		}
		return null;
	}

	/**
	 * Returns the place whose polygon contains point, or null if none does or the region has no
	 * places map; when several contain it, pickClosest chooses by distance to the region's bounds.
	 */
	private synchronized Place findPlaceInArea(geometry.GeoPoint2 point, RegionRequest request) throws InterruptedException {
		List<geometry.GeoPoint2> polygon = new ArrayList<geometry.GeoPoint2>();
		ArrayList<Place> places = new ArrayList<Place>();
		Place place = null;

		if (request.places != null) {
			for (Long key : ((AbstractMap<Long, Place>) request.places).keySet()) {
				place = (Place) request.places.get(key);
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				if (place == null) {
					GeoUtils.Logger.log();
				}
				for (GeoPoint3 geoPoint : (List<GeoPoint3>) place.polygon) {
					polygon.add(new geometry.GeoPoint2(geoPoint.lat, geoPoint.lon));
					if (Thread.interrupted()) {
						throw new InterruptedException();
					}
				}
				if (GeoUtils.RegionMath.isInsidePolygon(point, polygon)) {
					places.add(place);
				}
				// The same list is reused for the next place, so it must be emptied here or
				// consecutive polygons would run together.
				polygon.clear();
			}

			switch (places.size()) {
				case 0:
					place = null;
					break;
				case 1:
					place = places.get(0);
					break;
				default:
					place = pickClosest(places, request.source);
					break;
			}
		}
		return place;
	}

	/**
	 * Fallback for when the point's own region has no containing place. It searches each other
	 * region in regionViews (newRegionViews is not searched) and returns the candidate closest to
	 * the original region's bounds, or null.
	 */
	private Place findBestPlace(geometry.GeoPoint2 point, RegionRequest request) throws InterruptedException {
		Place place = null;
		ArrayList<Place> places = new ArrayList<Place>();

		for (RegionRequest region : (Iterable<RegionRequest>) TaskFragment.getInstance().splitterHandler.regionViews) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			if (region != request) {
				place = findPlaceInArea(point, region);
			}
			if (place != null) {
				places.add(place);
			}
		}
		return pickClosest(places, request.source);
	}

	/**
	 * Marks each place that has a duplicate later in the list, so only the last of each duplicate
	 * group is kept. Returns the kept place nearest to regionBounds, or null for a null or empty
	 * list. With [A, B, A2] where A and A2 are duplicates, only B and A2 are compared. On equal
	 * distance the earlier place wins because of the strict comparison.
	 */
	private static Place pickClosest(ArrayList<Place> places, geometry.BoundingBox regionBounds)
			throws InterruptedException {
		if (places == null || places.size() == 0) {
			return null;
		}

		boolean[] duplicateArray = new boolean[places.size()];
		Place placeToDetect = null;

		for (int i = 0; i < places.size(); i++) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			placeToDetect = places.get(i);
			duplicateArray[i] = false;
			for (int j = i + 1; j < places.size(); j++) {
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				if (GeoUtils.RegionMath.isDuplicate(places.get(j), placeToDetect)) {
					duplicateArray[i] = true;
					break;
				}
			}
		}

		placeToDetect = null;
		double minDistance = Double.MAX_VALUE;
		double distance;
		for (int i = 0; i < places.size(); i++) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			if (!duplicateArray[i]) {
				if (minDistance > (distance = GeoUtils.RegionMath.distance(
						places.get(i), regionBounds))) {
					placeToDetect = places.get(i);
					minDistance = distance;
				}
			}
		}
		return placeToDetect;
	}

	/**
	 * Message 15 carries the ApiResponse of an incomplete result; sendRefresh posts a bare 16 for
	 * a complete one.
	 */
	private synchronized void sendResult(ApiResponse info) {
		replyHandler.obtainMessage(15,
				info).sendToTarget();
	}

	private synchronized void sendRefresh() {
		replyHandler.obtainMessage(16).sendToTarget();
	}

	/**
	 * Downloads and parses one place's full details; a null language falls back to WikimapiaApi's
	 * shared language. If the stream can't be opened, it posts 9 with the error text and returns
	 * null; a parse failure returns null with no message. A parsed result also posts 15 when
	 * incomplete or 16 when complete.
	 */
	private ObjectInfo fetchPlaceInfo(Long id, String language) throws InterruptedException {
		String requestUrl = WikimapiaApi.buildPlaceUrl(id, language);
		InputStream inputStream;
		ObjectInfo info = null;
		ObjectInfoParser parser;
		URL url = null;

		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
		try {
			url = new URL(requestUrl);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {
			inputStream = util.HttpClient.openStream(url);
		} catch (IOException e) {
			e.printStackTrace();
			replyHandler.obtainMessage(9, e.toString()).sendToTarget();
			return info;
		}

		parser = new ObjectInfoParser();
		try {
			info = parser.parse(inputStream);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (info != null) {
			if (!info.complete) {
				sendResult(info.debugInfo);
			} else {
				sendRefresh();
			}
		}
		return info;
	}

	/**
	 * Forgets the selection so the next showPlace treats any place as new; mode keeps its old
	 * value but is not read while placeId is null.
	 */
	public final void clear() {
		placeId = null;
		selectedPlace = null;
	}

	public synchronized final boolean getLoading() {
		return loading;
	}

	/**
	 * The flag is written under the lock, but the 99 message carrying the new Boolean is posted
	 * outside it.
	 */
	private void setLoading(boolean newState) {
		synchronized (this) {
			loading = newState;
		}
		replyHandler.obtainMessage(99, newState).sendToTarget();
	}

	public final Long getPlaceId() {
		return placeId;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs on the looper given to the constructor; msg.what selects the job and msg.obj
		// carries its input.
		super.handleMessage(msg);
		geometry.GeoPoint2 latLng;
		Place place;
		RegionRequest request;
		PlaceInfoRequest placeInfoRequest;
		ObjectInfo objectInfo;

		switch (msg.what) {
			// 6: msg.obj is a GeoPoint2 point to resolve into a place.
			case 6:
				latLng = (geometry.GeoPoint2) msg.obj;
				try {
					setLoading(true);
					if (Thread.interrupted()) {
						throw new InterruptedException();
					}
					request = findRegion(latLng);
					// A point outside every loaded region stops here; the break inside try still
					// runs the finally, so loading returns to false.
					if (request == null) {
						break;
					}
					place = findPlaceInArea(latLng, request);
					// Other regions are searched only when the point's own region has no hit.
					if (place == null) {
						place = findBestPlace(latLng, request);
					}
					if (place != null) {
						showPlace(place, MapItemType.PLACE);
					}
				} catch (InterruptedException e) {
					// interrupted: the lookup is abandoned
				} finally {
					setLoading(false);
				}
				break;

			// 66 and 67 show a given Place as a PLACE or as a MARKER, without any lookup.
			case 66:
				try {
					setLoading(true);
					place = (Place) msg.obj;
					showPlace(place, MapItemType.PLACE);
					setLoading(false);
				} catch (InterruptedException e) {
					// interrupted: nothing is shown
				} finally {
					setLoading(false);
				}
				break;

			case 67:
				try {
					setLoading(true);
					place = (Place) msg.obj;
					showPlace(place, MapItemType.MARKER);
					setLoading(false);
				} catch (InterruptedException e) {
					// interrupted: nothing is shown
				} finally {
					setLoading(false);
				}
				break;

			// 111: msg.obj is a PlaceInfoRequest; reply 112 goes to the request's own handler, not
			// to replyHandler, and only when details were fetched.
			case 111:
				placeInfoRequest = (PlaceInfoRequest) msg.obj;
				try {
					setLoading(true);
					objectInfo = fetchPlaceInfo(placeInfoRequest.placeId,
							placeInfoRequest.language);
					if (objectInfo != null) {
						placeInfoRequest.place = objectInfo;
						placeInfoRequest.handler.obtainMessage(
								112, placeInfoRequest).sendToTarget();
					}
				} catch (InterruptedException e) {
					// interrupted: no reply is sent
				} finally {
					setLoading(false);
				}
		}
	}

	/**
	 * Applies a new selection while holding the place's own monitor. Showing the already selected
	 * place again fetches its details. A different place first undoes the old highlight according
	 * to the previous mode, then highlights the new one, then becomes the selection.
	 */
	private void showPlace(Place place, MapItemType type) throws InterruptedException {
		String locationText;

		if (place == null) {
			return;
		}

		synchronized (place) {
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}
			// Same id as the current selection: posts 11, fetches the details in the shared
			// language, then posts them as 10.
			if (placeId != null && place.id.longValue() == placeId.longValue()) {
				replyHandler.obtainMessage(11, null).sendToTarget();
				ObjectInfo info = fetchPlaceInfo(place.id, null);
				if (Thread.interrupted()) {
					throw new InterruptedException();
				}
				// Written while holding the TaskFragment instance's monitor.
				synchronized (TaskFragment.getInstance()) {
					TaskFragment.getInstance().placeInfo = info;
				}
				replyHandler.obtainMessage(10,
						info).sendToTarget();
			} else {
				// Undoes the previous selection by how it was shown. PLACE posts 8 with its map
				// object and 888 when the new type differs. MARKER posts 88 with the old place and
				// 889 when the new type differs.
				if (placeId != null
						&& place.id.longValue() != placeId.longValue()) {
					switch (mode) {
						case PLACE:
							if (placeId != null) {
								Object mapObject = TaskFragment.getInstance().mapManager
										.findMapObject(placeId);
								if (mapObject != null) {
									replyHandler.obtainMessage(8,
											mapObject).sendToTarget();
									GeoUtils.Logger.log("test_algorithm3_3",
											logTag, new String[]{"mPlaceID = " + placeId});
								}
							}
							if (type != MapItemType.PLACE) {
								replyHandler.obtainMessage(888).sendToTarget();
							}
							break;
						case MARKER:
							if (selectedPlace != null) {
								replyHandler.obtainMessage(88,
										selectedPlace).sendToTarget();
							}
							if (type != MapItemType.MARKER) {
								replyHandler.obtainMessage(889).sendToTarget();
							}
							break;
					}
				}
				// Highlights the new place: PLACE posts 7 with its map object if mapManager finds
				// one, and MARKER posts 77 with the Place itself.
				if (placeId == null || place.id.longValue() != placeId.longValue()) {
					switch (type) {
						case PLACE: {
							Object mapObject = TaskFragment.getInstance().mapManager
									.findMapObject(place.id);
							if (mapObject != null) {
								replyHandler.obtainMessage(7,
										mapObject).sendToTarget();
								GeoUtils.Logger.log("test_algorithm3_3",
										logTag, new String[]{"mPlaceID = " + place.id});
							}
							break;
						}

						case MARKER:
							replyHandler.obtainMessage(77,
									place).sendToTarget();
							break;
					}
				}

				// Recorded only after the messages above, so the undo step still used the previous
				// values.
				placeId = place.id;
				mode = type;
				selectedPlace = place;

				// Only PLACE sends text: title "Park" with id 42 gives "Park\n(ID = 42)" as
				// message 9.
				if (type == MapItemType.PLACE) {
					locationText = selectedPlace.title + "\n("
							+ "ID = " + selectedPlace.id + ")";
					replyHandler.obtainMessage(9,
							locationText).sendToTarget();
				}
			}
		}
	}
}

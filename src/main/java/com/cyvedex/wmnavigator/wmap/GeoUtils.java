package com.cyvedex.wmnavigator.wmap;

import android.util.Log;

import java.util.List;

import geometry.BoundingBox;
import geometry.CameraPosition;
import geometry.GeoPoint2;

/**
 * The app's debug logger and the region arithmetic of the splitter and the tap search.
 */
public final class GeoUtils {

	/**
	 * Writes the app's debug lines to android.util.Log, one line a message, under the given tag.
	 */
	public static final class Logger {

		public static void log(String tag, String cls, String... lines) {
			for (String line : lines) {
				Log.d(tag, cls + ": " + line);
			}
		}

		public static void log(String cls, String[] lines) {
			log(cls, cls, lines);
		}

		/** Logs the calling method under its class name. */
		public static void log() {
			logCaller(null);
		}

		/** Logs the calling method under cls. */
		public static void log(String cls) {
			logCaller(cls);
		}

		private static void logCaller(String cls) {
			StackTraceElement caller = new Throwable().getStackTrace()[2];
			Log.d(cls != null ? cls : caller.getClassName(), caller.getMethodName());
		}

		/** Nothing is buffered here: android.util.Log keeps the lines. */
		public static void clear() {
		}
	}

	/**
	 * The map the layer last asked places for; kept for debugging, read by nothing.
	 */
	public static final class MapHolder {

		public static Object map;

		public static void setMap(Object map) {
			MapHolder.map = map;
		}
	}

	/**
	 * Box, view and polygon tests on latitude/longitude points.
	 */
	public static final class RegionMath {

		/** Slack so that cells that only touch the view are not taken as visible. */
		private static final double EPSILON = 1e-9;

		private static final double EARTH_RADIUS_METRES = 6371000;

		/** The normalised box of two opposite corners; dir is the quadrant they were made in. */
		public static BoundingBox boundsOf(GeoPoint2 a, GeoPoint2 b, int dir) {
			return new BoundingBox(a, b);
		}

		/** True when the box overlaps the view's bounds by more than EPSILON both ways. */
		public static boolean isVisible(BoundingBox box, CameraPosition view) {
			BoundingBox v = view.bounds;
			return box.min.latitude < v.max.latitude - EPSILON && box.max.latitude > v.min.latitude + EPSILON
					&& box.min.longitude < v.max.longitude - EPSILON && box.max.longitude > v.min.longitude + EPSILON;
		}

		public static double width(BoundingBox box) {
			return box.max.longitude - box.min.longitude;
		}

		public static double height(BoundingBox box) {
			return box.max.latitude - box.min.latitude;
		}

		public static GeoPoint2 centerOf(BoundingBox box) {
			return new GeoPoint2((box.min.latitude + box.max.latitude) / 2, (box.min.longitude + box.max.longitude) / 2);
		}

		/** Metres from the box's centre to its corner. */
		public static double radiusOf(BoundingBox box) {
			GeoPoint2 c = centerOf(box);
			return metres(c.latitude, c.longitude, box.max.latitude, box.max.longitude);
		}

		/** True when p lies inside the view's four corners. */
		public static boolean contains(CameraPosition view, GeoPoint2 p) {
			return isInsidePolygon(p, List.of(view.nearLeft, view.nearRight, view.farRight, view.farLeft));
		}

		/** Even-odd ray casting along the latitude line through p. */
		public static boolean isInsidePolygon(GeoPoint2 p, List<GeoPoint2> polygon) {
			boolean inside = false;
			for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
				GeoPoint2 a = polygon.get(i), b = polygon.get(j);
				if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
						&& p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
					inside = !inside;
				}
			}
			return inside;
		}

		public static boolean isDuplicate(Place a, Place b) {
			return a.id.equals(b.id);
		}

		/** Metres from the place's location to the box's centre. */
		public static double distance(Place place, BoundingBox box) {
			GeoPoint2 c = centerOf(box);
			return metres(place.bounds.lat, place.bounds.lon, c.latitude, c.longitude);
		}

		private static double metres(double lat1, double lon1, double lat2, double lon2) {
			double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
			double h = Math.pow(Math.sin(dLat / 2), 2)
					+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
			return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
		}
	}
}

/*
 * Builds request URLs for the Wikimapia places API and sends parameter requests to it. Static
 * fields hold settings shared by every URL builder: the key fragment, the language and the
 * category filter, changed through the synchronized setters. The builders return plain strings.
 * request() takes a URL and a mutable parameter list, adds the "_time" checksum, and returns the
 * whole response buffered in memory.
 */
package com.cyvedex.wmnavigator.wmap;

import com.cyvedex.wmnavigator.TaskFragment;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WikimapiaApi {
	public static final String
			logTag = WikimapiaApi.class.getName();
	/**
	 * Either empty or a ready "&key=..." fragment from setKeyParam, appended as is right after the
	 * function name.
	 */
	public static String keyParam = "";
	public static String language = "ru";
	/**
	 * Empty until setCategory stores "&category=..."; only buildAreaUrl appends it.
	 */
	public static String categoryParam = "";
	/**
	 * System.nanoTime() of the last setCategory call, 0 before any call; compare it only with
	 * other nanoTime values.
	 */
	public static long lastCategoryChange = 0;
	/** The places API host; the one place it is named. */
	public static String baseUrl = "https://api.wikimapia.org/";
	/** The site host (categories, login, logout, saving a place). */
	public static String siteUrl = "https://wikimapia.org/";
	private final String areaPath = "?function=place.getbyarea";
	private final String idPath = "?function=place.getbyid";
	private final String languagesPath = "?function=api.getlanguages";
	private final String searchPath = "?function=place.search";
	private final String updatePath = "?function=place.update";

	/**
	 * Page numbers pass straight through with a fixed count of 10: page 2 yields
	 * "&page=2&count=10" followed by the category fragment.
	 */
	public static String buildAreaUrl(geometry.BoundingBox bounds, int page) {
		String languageToURL = "&language=" + language;
		String pageToURL = "&page=" + page;
		String countToURL = "&count=" + 10;
		String keyToURL = keyParam;
		String boundsToURL = "&lon_min=" + bounds.min.longitude + "&lat_min=" + bounds.min.latitude
				+ "&lon_max=" + bounds.max.longitude + "&lat_max=" + bounds.max.latitude;
		return baseUrl + "?function=place.getbyarea" + keyToURL + boundsToURL + languageToURL
				+ pageToURL + countToURL + categoryParam;
	}

	/**
	 * The title is UTF-8 URL-encoded (a space becomes +); lat, lon and radius go in as plain
	 * numbers and count is fixed at 50. An encoding failure returns an empty string instead of a
	 * URL.
	 */
	public static String buildSearchUrl(SearchArea point) {
		String encodedTitle;
		try {
			encodedTitle = URLEncoder.encode(point.title, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
		return baseUrl + "?function=place.search" + keyParam
				+ "&language=" + language + "&q=" + encodedTitle +
				"&lat=" + point.lat + "&lon=" + point.lon +
				"&count=" + 50 + "&distance=" + point.radius;
	}

	/**
	 * Requests every data block of one place, and a null lang uses the shared language;
	 * buildPlaceMainUrl builds the same URL with only the main block.
	 */
	public static String buildPlaceUrl(Long placeId, String lang) {
		String languageToURL;
		if (lang != null) {
			languageToURL = "&language=" + lang;
		} else	{
			languageToURL = "&language=" + language;
		}
		String idToURL = "&id=" + placeId;
		String dataBlocksURL = "&data_blocks=main,edit,photos,comments,location,translate,nearest_places,nearest_comments,nearest_streets,attached";
		return baseUrl + "?function=place.getbyid" + keyParam + idToURL +
				dataBlocksURL + languageToURL;
	}

	/**
	 * Joins name=value pairs with &, URL-encoding both parts; a null value becomes empty, so (a,
	 * "x y") and (b, null) give "a=x+y&b=". An empty list gives an empty string.
	 */
	public static String encodeParams(final List params) throws UnsupportedEncodingException {
		StringBuilder getQuery = new StringBuilder();
		boolean isFirst = true;
		for (NameValuePair nameValuePair : (List<NameValuePair>) params) {
			if (isFirst) {
				isFirst = false;
			} else {
				getQuery.append("&");
			}
			getQuery.append(URLEncoder.encode(nameValuePair.getName(), "UTF-8"));
			getQuery.append("=");
			if (nameValuePair.getValue() != null) {
				getQuery.append(URLEncoder.encode(nameValuePair.getValue(), "UTF-8"));
			} else {
				getQuery.append(URLEncoder.encode("", "UTF-8"));
			}
		}
		return getQuery.toString();
	}

	/**
	 * Stores the whole fragment, so a key k yields "&key=k".
	 */
	public static synchronized void setKeyParam(String key) {
		keyParam = "&key=" + key;
	}

	public static String buildPlaceMainUrl(Long placeId, String lang) {
		String languageToURL;
		if (lang != null) {
			languageToURL = "&language=" + lang;
		} else	{
			languageToURL = "&language=" + language;
		}
		String idToURL = "&id=" + placeId;
		String dataBlocksURL = "&data_blocks=main";
		return baseUrl + "?function=place.getbyid" + keyParam + idToURL + dataBlocksURL + languageToURL;
	}

	/**
	 * Reads the active categories from TaskFragment's analytics on each call; area URLs built
	 * afterwards carry the new filter.
	 */
	public static synchronized void setCategory() {
		String activeCategories = TaskFragment.getInstance().analytics.getCategories();
		categoryParam = "&category=" + activeCategories;
		lastCategoryChange = System.nanoTime();
		GeoUtils.Logger.log("test_categories", logTag, new String[]{"Set categories: " + activeCategories});
	}

	public static synchronized String getLanguage() {
		return language;
	}

	public static synchronized void setLanguage(String language) {
		WikimapiaApi.language = language;
	}

	// Sum of every character OR'ed with 10; sent as the "_time" parameter
	public static int checksum(String query) {
		char[] queryArray = query.toCharArray();
		int checksum = 0;
		for (char character : queryArray) {
			checksum += character | 10;
		}
		return checksum;
	}

	public static String getLanguagesUrl() {
		return baseUrl + "?function=api.getlanguages" + keyParam;
	}

	/**
	 * Synchronized on the instance, so one WikimapiaApi object runs one request at a time. params
	 * must be a non-null, mutable list of NameValuePair: the "_time" entry is added to it, so the
	 * caller's list grows on every call. Only the first logTag element is used, and only for
	 * logging.
	 */
	public final synchronized InputStream request(String requestUrl, RequestMethod method,
											List params, String... logTag) {
		URL url = null;
		HttpURLConnection connection = null;
		String getQuery = null;

		try {
			getQuery = encodeParams(params);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		if (logTag != null && logTag.length > 0) {
			GeoUtils.Logger.log(logTag[0], WikimapiaApi.logTag, new String[]{"getQuery = " + getQuery});
			try {
				GeoUtils.Logger.log(logTag[0], WikimapiaApi.logTag, new String[]{"getQuery = "
						+ URLDecoder.decode(getQuery, "UTF-8")});
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// The checksum covers the encoded params as they were before "_time" is added.
		Integer checkWiki = checksum(getQuery);
		if (logTag != null && logTag.length > 0) {
			GeoUtils.Logger.log(logTag[0], WikimapiaApi.logTag, new String[]{"checkWiki = " + checkWiki});
		}
		params.add(new BasicNameValuePair("_time", checkWiki.toString()));

		try {
			// A GET carries the params, "_time" included, in its query string.
			if (method == RequestMethod.GET) {
				// A URL already holding "?function=..." gets "&a=1&_time=...", while one with no
				// "?" gets "?a=1&_time=...".
				requestUrl += (requestUrl.contains("?") ? "&" : "?") + encodeParams(params);
			}
			url = new URL(requestUrl);
			if (logTag != null && logTag.length > 0) {
				GeoUtils.Logger.log(logTag[0], WikimapiaApi.logTag, new String[]{"url = " + url.toString()});
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(15000);
			connection.setDoInput(true);

			switch (method) {
				case GET:
					connection.setRequestMethod("GET");
					break;
				// POST writes the same encoded params, "_time" included, as a UTF-8 body before
				// the response is read.
				case POST:
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					OutputStream os = connection.getOutputStream();
					BufferedWriter writer = new BufferedWriter(
							new OutputStreamWriter(os, "UTF-8"));
					writer.write(encodeParams(params));
					writer.flush();
					writer.close();
					os.close();
					break;
				default:
					return null;
			}

			connection.connect();
			// Read whole before the finally below disconnects.
			return new java.io.ByteArrayInputStream(connection.getInputStream().readAllBytes());
		} catch (IOException e) {
			// Any IOException ends in a null return; the finally disconnects on every path,
			// including the default branch.
			e.printStackTrace();
		} finally {
			connection.disconnect();
		}
		return null;
	}
}

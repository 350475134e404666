/*
 * Parses a place search response from a stream into a SearchState, reporting each Place to the
 * DecodeCallback as soon as it is read. parse reads found, page and places; each places_N goes to
 * parsePlace, which uses parseBounds and parsePolygon for its nested sections. skipElement is
 * shared with ObjectInfoParser to consume unknown elements whole. A debug element ends parsing
 * early.
 */
package com.cyvedex.wmnavigator.wmap;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PlaceSearchParser {
	
	private static final String NAMESPACE = null;
    private DecodeCallback listener = null;

    public PlaceSearchParser(DecodeCallback owner) {
    	this.listener = owner;
	}

	/**
	 * require throws XmlPullParserException unless the parser is on the start tag polygon_<index>.
	 * x and y default to 0 when absent.
	 */
	private static GeoPoint3 parsePoint(XmlPullParser parser, int index)
			throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, NAMESPACE, "polygon_" + index);
		double x = 0, y = 0;

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();

			if (name.equals("x"))
				x = Double.parseDouble(XmlUtils.readText(parser, "x"));
			else if (name.equals("y"))
				y = Double.parseDouble(XmlUtils.readText(parser, "y"));
			else
				skipElement(parser);
		}

		return new GeoPoint3(x, y, (byte) 0);
	}

	/**
	 * Points are taken only in strict sequence: polygon_0, then polygon_1, and so on. An element
	 * out of order is skipped and the expected index does not advance. For polygon_0, polygon_2,
	 * polygon_1, the result holds points 0 and 1, and polygon_2 is dropped.
	 */
	private static List parsePolygon(XmlPullParser parser)
			throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, NAMESPACE, "polygon");
		List polygon = new ArrayList();

		int index = 0;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();

			// Point
			if (name.equals("polygon_" + index)) {
				polygon.add(parsePoint(parser, index));
				++index;
			} else {
				skipElement(parser);
			}
		}

		return polygon;
	}

	/**
	 * All six values default to 0 if missing, so a location without lat reads as latitude 0 rather
	 * than as absent.
	 */
	private static GeoLocation parseBounds(XmlPullParser parser)
			throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, NAMESPACE, "location");
		double north = 0, south = 0, east = 0, west = 0, lon = 0, lat = 0;

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();

			if (name.equals("north"))
				north = Double.parseDouble(XmlUtils.readText(parser, "north"));
			else if (name.equals("south"))
				south = Double.parseDouble(XmlUtils.readText(parser, "south"));
			else if (name.equals("east"))
				east = Double.parseDouble(XmlUtils.readText(parser, "east"));
			else if (name.equals("west"))
				west = Double.parseDouble(XmlUtils.readText(parser, "west"));
			else if (name.equals("lon"))
				lon = Double.parseDouble(XmlUtils.readText(parser, "lon"));
			else if (name.equals("lat"))
				lat = Double.parseDouble(XmlUtils.readText(parser, "lat"));
			else
				skipElement(parser);
		}

		return new GeoLocation(north, south, east, west, lon, lat, (byte) 0);
	}

	/**
	 * id stays 0, and bounds and polygon stay null, when their elements are missing.
	 */
	private static Place parsePlace(XmlPullParser parser, Integer index)
			throws IOException, XmlPullParserException {

		parser.require(XmlPullParser.START_TAG, NAMESPACE, "places_" + index);
		long id = 0;
		String title = null;
		String url = null;
		String urlHtml = null;
		GeoLocation boundingBox = null;
		List polygon = null;

		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();

			if (name.equals("id"))
				id = Long.parseLong(XmlUtils.readText(parser, "id"));
			else if (name.equals("title"))
				title = XmlUtils.readText(parser, "title");
			else if (name.equals("url"))
				url = XmlUtils.readText(parser, "url");
			else if (name.equals("urlhtml"))
				urlHtml = XmlUtils.readText(parser, "urlhtml");
			else if (name.equals("location"))
				boundingBox = parseBounds(parser);
			else if (name.equals("polygon"))
				polygon = parsePolygon(parser);
			else
				skipElement(parser);
		}

		return new Place(id, title, url, urlHtml, boundingBox, polygon, (byte) 0);
	}

	/**
	 * Uses the same strict places_0, places_1 sequence as parsePolygon. Each Place is added to the
	 * list and then passed to the callback before the next one is read. This requires a non-null
	 * callback from the constructor.
	 */
	private void parsePlaces(XmlPullParser parser, List places)
			throws IOException, XmlPullParserException {

		Integer index = 0;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG)
				continue;
			String name = parser.getName();

			// Places
			if (name.equals("places_" + Integer.toString(index))) {
				Place place = parsePlace(parser, index);
				places.add(place);
                this.listener.onPlaceLoaded(place);
				++index;
			} else {
				skipElement(parser);
			}
		}
	}

	/**
	 * Consumes the current element and all its descendants. Depth starts at 1 for the current
	 * start tag, rises on each nested start and falls on each end. For <a><b/></a>, it returns
	 * with the parser on a's end tag. Text events leave depth unchanged.
	 */
	static void skipElement(XmlPullParser parser)
			throws IOException, XmlPullParserException {

		// Must be called on a start tag; otherwise the depth count would not match.
		if (parser.getEventType() != XmlPullParser.START_TAG)
			throw new IllegalStateException();
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
				case XmlPullParser.END_TAG:
					--depth;
					break;
				case XmlPullParser.START_TAG:
					++depth;
					break;
			}
		}
	}

	public final SearchState parse(InputStream inputStream) throws IOException,
			XmlPullParserException {

		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(inputStream, null);
			parser.nextTag();

			// The list is created up front, so it exists even when no places element appears.
			SearchState searchState = new SearchState(this);
			searchState.places = new ArrayList();

			// Only the root's END_TAG can end this loop, because every branch consumes its child
			// completely.
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG)
					continue;
				String name = parser.getName();

				if (name.equals("found"))
					searchState.found = Integer.parseInt(XmlUtils.readText(
							parser, "found"));
				else if (name.equals("page"))
					searchState.page = Integer.parseInt(XmlUtils.readText(
							parser, "page"));
				else if (name.equals("places"))
					parsePlaces(parser, searchState.places);
				else if (name.equals("debug")) {
					// debug info
					ResponseParser responseParser = new ResponseParser(parser);
					searchState.result = responseParser.parse();
					// complete is false after a debug element and true only when the root end tag
					// was reached.
					searchState.complete = false;
					return searchState;
				}
				else
					skipElement(parser);
			}

			// Reached only after the root end tag.
			searchState.complete = true;

			return searchState;

		} finally {
			// Closed in every case, so callers must not reuse the stream.
			inputStream.close();
		}
	}

}

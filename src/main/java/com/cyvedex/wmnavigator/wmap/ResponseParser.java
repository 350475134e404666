/*
 * Reads a code and message pair from an XML pull parser into an ApiResponse.
 */
package com.cyvedex.wmnavigator.wmap;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResponseParser {

	ApiResponse result = null;
	XmlPullParser parser = null;
	

	public ResponseParser(XmlPullParser in) {
		parser = in;
	}


	// Reads the code and message elements up to the enclosing end tag
	public final ApiResponse parse() throws IOException,
			XmlPullParserException {

		XmlPullParser parser = this.parser;

		ApiResponse response = new ApiResponse();

		// Loops until an end tag is reached; text and other non-start events are passed over.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();

			if (name.equals("code")) {
				// A non-integer code makes parseInt throw; a missing element leaves code at 0 or
				// message null.
				response.code = Integer.parseInt(XmlUtils.readText(parser, name));
			} else if (name.equals("message")) {
				response.message = XmlUtils.readText(parser, name);
			} else {
				// Any other element is skipped through PlaceSearchParser.skipElement.
				PlaceSearchParser.skipElement(parser);
			}

		}

		return response;

	}

}

package com.cyvedex.wmnavigator.wmap;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reading helper of the response parsers.
 */
public final class XmlUtils {

	/**
	 * Reads the text of the element name that the parser sits on, up to its end tag; "" when it
	 * is empty.
	 */
	public static String readText(XmlPullParser parser, String name)
			throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, name);
		String text = "";
		if (parser.next() == XmlPullParser.TEXT) {
			text = parser.getText();
			parser.nextTag();
		}
		parser.require(XmlPullParser.END_TAG, null, name);
		return text;
	}
}

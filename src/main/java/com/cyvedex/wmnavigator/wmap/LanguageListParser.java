package com.cyvedex.wmnavigator.wmap;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the languages list: each two-letter child of the root becomes a PlaceInfo with the ISO
 * code as title and its lang_name as address, as ObjectInfoParser.parseLanguages reads them.
 */
public final class LanguageListParser {

	public final ArrayList parse(InputStream inputStream) throws IOException, XmlPullParserException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, null);
			parser.nextTag();
			ArrayList languages = new ArrayList();
			while (parser.next() != XmlPullParser.END_TAG) {
				if (parser.getEventType() != XmlPullParser.START_TAG)
					continue;
				String name = parser.getName();
				if (name.length() != 2) {
					PlaceSearchParser.skipElement(parser);
					continue;
				}
				PlaceInfo language = new PlaceInfo(this);
				language.title = name;
				while (parser.next() != XmlPullParser.END_TAG) {
					if (parser.getEventType() != XmlPullParser.START_TAG)
						continue;
					if (parser.getName().equals("lang_name"))
						language.address = XmlUtils.readText(parser, "lang_name");
					else
						PlaceSearchParser.skipElement(parser);
				}
				languages.add(language);
			}
			return languages;
		} finally {
			inputStream.close();
		}
	}
}

/*
 * An immutable search result built by PlaceSearchParser.parsePlace. It holds an id, a title, URLs,
 * an optional bounding box and polygon, and two mutable arrays with one slot fewer than MapSource
 * has values.
 */
package com.cyvedex.wmnavigator.wmap;

import java.util.List;

public final class Place {

    public final Long id;
    public final GeoLocation bounds;  // bounding box for this place, if exists
    public final List polygon;     // array of points that forms the polygon

    public final String urlHtml;
	public final String title;     // name of place
    public final String url;

    /**
     * Both arrays are sized from MapSource when the Place is built, so adding a MapSource value
     * changes their length. Nothing in this class fills them.
     */
    public Object[] attributes = new Object[MapSource.values().length - 1];
    public Object[] attributeCache = new Object[MapSource.values().length - 1];
	
	private Place(long id, String title, String url, String urlHtml,
			GeoLocation bounds, List polygon) {

		this.id = id;
		this.title = title;
		this.url = url;
		this.urlHtml = urlHtml;

		this.bounds = bounds;
		this.polygon = polygon;
	}

	/**
	 * The constructor that PlaceSearchParser calls. The trailing byte is ignored and the arguments
	 * pass straight through.
	 */
	Place(long id, String title, String url, String urlHtml,
			GeoLocation bounds, List polygon, byte unused) {
		this(id, title, url, urlHtml, bounds, polygon);
	}

}

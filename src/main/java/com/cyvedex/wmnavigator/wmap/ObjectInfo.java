/*
 * Result of ObjectInfoParser.parse: the scalar fields, tags, photos, comments, location and
 * available languages of one map object.
 */
package com.cyvedex.wmnavigator.wmap;

import java.util.ArrayList;

public final class ObjectInfo {
	
	int objectType;
	ApiResponse debugInfo;
	public Long id;
	public int languageId;
	public String languageIso;
	String languageName;
	public String urlHtml;
	public String title;
	public String description;
	public String wikipedia;
	public boolean isBuilding;
	public boolean isRegion;
	public boolean isDeleted;
	public ArrayList tags;
	public String parentId;
	EditInfo editInfo;
	public boolean isProtected;
	public ArrayList photos;
	public ArrayList comments;
	public GeoLocation location;
	public ArrayList languages;
	public boolean complete;

	final ObjectInfoParser owner;

    public ObjectInfo(ObjectInfoParser owner) {
        this.owner = owner;
    	
        // Stays false until the parser reaches the root end tag. A debug element returns the
        // object early with this still false.
        complete = false;

        // The lists start empty so that the parser can append to them directly.
        tags = new ArrayList();
        photos = new ArrayList();
        comments = new ArrayList();
        languages = new ArrayList();

    }

}

/*
 * One photo entry filled by ObjectInfoParser.parsePhotos. status is true only for the text "1",
 * and time is kept as a double.
 */
package com.cyvedex.wmnavigator.wmap;

public final class Photo {
	
	long id;
	long size;
	boolean status;
	long objectId;
	long userId;
	String userName;
	double time;
	String timeStr;
	long lastUserId;
	String lastUserName;
	public String bigUrl;
	public String thumbnailUrl;
	public String thumbnailRetinaUrl;

	final ObjectInfoParser owner;

    public Photo(ObjectInfoParser owner) {
        this.owner = owner;
    }

}

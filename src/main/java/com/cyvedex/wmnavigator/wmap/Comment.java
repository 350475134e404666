/*
 * Holds one comment that ObjectInfoParser.parseComments fills. When replies exist, they are nested
 * Comment objects read by the same method under the replies_ prefix.
 */
package com.cyvedex.wmnavigator.wmap;

import java.util.ArrayList;

public final class Comment {
	
	long id;
	long num;
	int langId;
	long userId;
	String userIp;
	public String userPhoto;
	public String authorName;
	public String message;
	int good;
	int bad;
	String block;
	public long date;
	long moderatorId;
	String moderatorName;
	boolean deleted;
	ArrayList replies;

    final ObjectInfoParser owner;

    public Comment(ObjectInfoParser owner) {
        this.owner = owner;
    }

}

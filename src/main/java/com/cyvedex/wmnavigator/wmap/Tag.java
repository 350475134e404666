/*
 * One tag of an object, built by ObjectInfoParser, with its id and title kept as text.
 */
package com.cyvedex.wmnavigator.wmap;

public final class Tag {

	public Tag(ObjectInfoParser owner, String id, String title) {
		this.owner = owner;
		this.id = id;
		this.title = title;
	}

	final ObjectInfoParser owner;
	public String id;
	public String title;

}

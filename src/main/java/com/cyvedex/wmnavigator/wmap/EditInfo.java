/*
 * Edit metadata for one object, filled by ObjectInfoParser. Each Boolean stays null when its
 * element is absent.
 */
package com.cyvedex.wmnavigator.wmap;

import java.util.Date;

public final class EditInfo {
	
	long userId;
	String userName;
	Date date;
	Boolean unbindable;
	Boolean deletionState;
	Boolean inDeletionQueue;
	Boolean inUndeletionQueue;

    final ObjectInfoParser owner;

    public EditInfo(ObjectInfoParser owner) {
        this.owner = owner;
    }

}

/*
 * The constructor writes the camera view, scale and creation date into static fields, so each new
 * instance overwrites values shared by all.
 */
package com.cyvedex.wmnavigator.wmap;

import java.util.Date;

public final class SessionInfo {
	public static geometry.CameraPosition sharedView= null;
	public static float scale =0;
	
	public static Date createdAt; 
	public SplitParams splitParams = null;

	
	public SessionInfo(geometry.CameraPosition sharedView,float scale)

	{
		createdAt = new Date();
		SessionInfo.sharedView = sharedView;
		SessionInfo.scale = scale;

	}
}

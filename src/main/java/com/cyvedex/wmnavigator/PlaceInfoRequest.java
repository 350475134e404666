/*
 * Request and reply for a place in one language: placeId, language, time and handler go out, and
 * place comes back.
 */
package com.cyvedex.wmnavigator;

import android.os.Handler;

import com.cyvedex.wmnavigator.wmap.ObjectInfo;

public final class PlaceInfoRequest {
    final WM_PlaceInfo_Activity owner;
    public String language;
    public ObjectInfo place;
    public Long placeId;
    public long time;
    public Handler handler;

    public PlaceInfoRequest(WM_PlaceInfo_Activity activity) {
        this.owner = activity;
    }
}

/*
 * Applies place info that arrives in message 112 for a language change or refresh. If the
 * spinner's language differs from the displayed one, the received place replaces placeInfo and its
 * language becomes the displayed one. During a refresh, the place is replaced and the refresh
 * completion is reported. Otherwise nothing changes.
 */
package com.cyvedex.wmnavigator;

import android.os.Handler;
import android.os.Message;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

final class LanguageChangeHandler extends Handler {
    final WM_PlaceInfo_Activity activity;
    
    LanguageChangeHandler(WM_PlaceInfo_Activity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        switch(message.what) {
            case 112: 
                PlaceInfoRequest request = (PlaceInfoRequest) message.obj;
                // requestStartTime is restamped by each new request, so only the latest reply is
                // applied. For example, a reply stamped 100 that arrives after a new request set
                // requestStartTime to 200 is skipped.
                if(request.time < activity.requestStartTime) {
                    Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "SKIPPING not mine iteration!" });
                    break;
                } 
                if(!activity.selectedLanguage.equals(activity.displayedLanguage)) {
                    Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "case mCurrSelLanguageInSpinner != mCurrDisplayedLanguage" });
                    activity.placeInfo = request.place;
                    activity.infoFragment.updateView();
                    // The value is read from the just-received place, so it reflects the language
                    // the reply carries rather than the spinner choice.
                    activity.displayedLanguage = activity.placeInfo.languageIso;
                    WM_PlaceInfo_Activity.updateDisplayedInfo(activity);
                } else if(activity.refreshing) {
                    Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "case refresh" });
                    activity.placeInfo = request.place;
                    activity.infoFragment.updateView();
                    WM_PlaceInfo_Activity.updateDisplayedInfo(activity);
                    WM_PlaceInfo_Activity.notifyLanguageRefreshed(activity);
                } else {
                    Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "case resembling cancel" });
                }
                break;
        }
    }
}

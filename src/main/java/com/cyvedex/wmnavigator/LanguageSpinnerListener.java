/*
 * Turns a language pick in the spinner into a request for the place in that language. The first
 * selection after setup only sets spinnerInitialized. Later picks that differ from the displayed
 * ISO code show a progress dialog and send message 111 to TaskFragment's finder handler. The
 * request carries a fresh System.nanoTime stamp, also stored as requestStartTime, so replies to
 * earlier requests can be told apart.
 */
package com.cyvedex.wmnavigator;

import android.view.View;
import android.widget.AdapterView;

import com.cyvedex.wmnavigator.wmap.Language;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
    final WM_PlaceInfo_Activity activity;
    
    LanguageSpinnerListener(WM_PlaceInfo_Activity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        activity.restoringSelection = false;
        // position indexes placeInfo.languages, so the spinner entries must follow the order of
        // that list.
        activity.selectedLanguage = ((Language) activity.placeInfo.languages.get(position)).isoCode;
        Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "mCurrSelLanguageInSpinner = " + activity.selectedLanguage });
        // This is reset from placeInfo on each call, so picking the language already shown sends
        // nothing.
        activity.displayedLanguage = activity.placeInfo.languageIso;
        Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "mCurrDisplayedLanguage = " + activity.displayedLanguage });
        Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "mIsLanguagesSpinner_Initialized = " + activity.spinnerInitialized });
        if(!activity.spinnerInitialized) {
            activity.spinnerInitialized = true;
        } else {
            Long placeId = activity.placeInfo.id;
            if(!activity.selectedLanguage.equals(activity.displayedLanguage)) {
                activity.showProgressDialog();
                PlaceInfoRequest request = new PlaceInfoRequest(activity);
                activity.requestStartTime = System.nanoTime();
                request.time = activity.requestStartTime;
                request.handler = activity.resultHandler;
                request.placeId = placeId;
                request.language = activity.selectedLanguage;
                Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "about to send MSG_PLACE_INFO_REDUCED_REQUEST" });
                TaskFragment.getInstance().finderHandler.obtainMessage(111, request).sendToTarget();
            }
        }
    }

    public final void onNothingSelected(AdapterView adapterView) {
        
    }
}

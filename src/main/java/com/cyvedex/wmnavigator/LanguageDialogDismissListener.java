/*
 * When the language dialog is dismissed, the spinner is put back on the language of the place
 * currently shown, after restoringSelection is set. If the spinner reports that selection,
 * LanguageSpinnerListener finds the selected and displayed languages equal and sends no request.
 */
package com.cyvedex.wmnavigator;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

final class LanguageDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final WM_PlaceInfo_Activity activity;
    
    LanguageDialogDismissListener(WM_PlaceInfo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "dialog dissmised" });
        activity.restoringSelection = true;
        Spinner spinner = (Spinner) activity.findViewById(R.id.languages_spinner);
        int index = WM_PlaceInfo_Activity.findLanguageIndex(activity, activity.placeInfo.languageIso);
        Logger.log("lang_change", "WM_PlaceInfo_Activity", new String[] { "going to setselection for index = " + index });
        spinner.setSelection(index);
    }
}

package com.cyvedex.wmnavigator.places_addedit;

import android.content.DialogInterface;

import com.cyvedex.wmnavigator.wmap.PlaceInfo;

/**
 * On OK, passes the selected row's title to the fields fragment; with no row selected nothing
 * changes.
 */
final class RadioDialogOkListener implements DialogInterface.OnClickListener {

    final PlaceEdit_Fields_Fragment fragment;
    final RadioListAdapter adapter;

    RadioDialogOkListener(PlaceEdit_Fields_Fragment parent, RadioListAdapter list) {
        fragment = parent;
        adapter = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        final PlaceInfo info = adapter.getSelectedItem();
        if (info != null) fragment.changeLanguage(info.title);
    }
}

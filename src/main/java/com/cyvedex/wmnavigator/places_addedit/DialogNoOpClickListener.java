/*
 * Dialog click listener that ignores every click; it keeps a reference to the marker-list fragment
 * that created it.
 */
package com.cyvedex.wmnavigator.places_addedit;

import android.content.DialogInterface;

final class DialogNoOpClickListener
	implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
    }

    final PlaceEdit_MarkerList_Fragment fragment;

    DialogNoOpClickListener(PlaceEdit_MarkerList_Fragment instance)
    {
        fragment = instance;
    }
}

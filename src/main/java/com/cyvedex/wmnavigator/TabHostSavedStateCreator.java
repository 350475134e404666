/*
 * Parcelable creator for TabHostSavedState. It builds one from a Parcel, or makes an array of the
 * requested size with every slot null.
 */
package com.cyvedex.wmnavigator;

import android.os.Parcel;
import android.os.Parcelable;

final class TabHostSavedStateCreator
        implements android.os.Parcelable.Creator
{

    public final Object createFromParcel(Parcel in)
    {
        return new TabHostSavedState(in);
    }

    public final Object[] newArray(int size)
    {
        return new TabHostSavedState[size];
    }

    TabHostSavedStateCreator()
    {
    }
}

/*
 * Saved view state that adds the current tab's tag to the parent's state. It is written to and
 * read from a Parcel through CREATOR.
 */
package com.cyvedex.wmnavigator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

final class TabHostSavedState extends View.BaseSavedState
{

    public final String toString()
    {
        return (new StringBuilder("MyFragmentTabHost.SavedState{")).append(Integer.toHexString(System.identityHashCode(this))).append(" curTab=").append(curTab).append("}").toString();
    }

    public final void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);
        // Must stay in the same order as the reads in the Parcel constructor: parent state first,
        // then curTab.
        out.writeString(curTab);
    }

    String curTab;
    public static final android.os.Parcelable.Creator CREATOR = new TabHostSavedStateCreator();

    TabHostSavedState(Parcel in)
    {
        super(in);
        curTab = in.readString();
    }

    TabHostSavedState(Parcelable superState)
    {
        super(superState);
    }
}

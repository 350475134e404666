/*
 * Parcelable CREATOR for Props: createFromParcel returns read's result for the parcel and a new
 * Props; newArray builds a Props array of the given size.
 */
package core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The title screen properties an AdOverlayInfo of type 1 carries.
 */
public final class Props extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new Props());
        }

        @Override
        public Object[] newArray(int size) {
            return new Props[size];
        }
    };
}

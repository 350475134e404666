/*
 * Has no fields of its own. Its CREATOR passes the parcel and a fresh instance to the inherited
 * read method, and returns read's result as the unparcelled object.
 */
package app.adrequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extras of an AdResponseParcel (field 28).
 */
public final class AdResponseExtras extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new AdResponseExtras());
        }

        @Override
        public Object[] newArray(int size) {
            return new AdResponseExtras[size];
        }
    };
}

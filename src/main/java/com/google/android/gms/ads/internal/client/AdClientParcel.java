/*
 * Gives Android's Parcelable machinery a CREATOR: createFromParcel hands a new AdClientParcel and
 * the parcel to read and returns what read returns; newArray makes typed AdClientParcel arrays.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad client parcel of an AdRequestParcel (field 3).
 */
public final class AdClientParcel extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new AdClientParcel());
        }

        @Override
        public Object[] newArray(int size) {
            return new AdClientParcel[size];
        }
    };
}

/*
 * Supplies the Parcelable CREATOR: createFromParcel passes the parcel and a fresh AdClientSettings
 * to read and returns read's result; newArray allocates an AdClientSettings array of the given
 * size.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad client settings of an AdRequestParcel (field 4).
 */
public final class AdClientSettings extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new AdClientSettings());
        }

        @Override
        public Object[] newArray(int size) {
            return new AdClientSettings[size];
        }
    };
}

package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad client settings of an AdRequestParcel (field 4).
 */
public final class b_2 extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new b_2());
        }

        @Override
        public Object[] newArray(int size) {
            return new b_2[size];
        }
    };
}

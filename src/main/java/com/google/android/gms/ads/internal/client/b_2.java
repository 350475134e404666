package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelReader;
import x.ParcelWriter;

/**
 * The ad client settings of an AdRequestParcel (field 4).
 * No caller reads a field of it, so it crosses a parcel as an empty object block.
 */
public final class b_2 implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new b_2();
        }

        @Override
        public Object[] newArray(int size) {
            return new b_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

package com.google.android.gms.ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelReader;
import x.ParcelWriter;

/**
 * The ad client parcel of an AdRequestParcel (field 3).
 * No caller reads a field of it, so it crosses a parcel as an empty object block.
 */
public final class a_2 implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new a_2();
        }

        @Override
        public Object[] newArray(int size) {
            return new a_2[size];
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

package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the map SDK's street view panorama options (the Google Maps SDK is not served here): it holds no
 * options, so it crosses a Parcel as nothing.
 */
public final class StreetViewPanoramaOptions implements Parcelable {

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

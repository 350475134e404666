package geometry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the map SDK's point creator (the Google Maps SDK is not served here): reads a
 * GeoPoint2 as the two doubles it writes.
 */
public final class GeoPoint2Creator implements Parcelable.Creator<GeoPoint2> {

    public static GeoPoint2 fromParcel(Parcel in) {
        return new GeoPoint2(in.readDouble(), in.readDouble());
    }

    @Override
    public GeoPoint2 createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public GeoPoint2[] newArray(int size) {
        return new GeoPoint2[size];
    }
}

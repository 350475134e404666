package geometry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the map SDK's box creator (the Google Maps SDK is not served here): reads a
 * BoundingBox as the two points it writes.
 */
public final class BoundingBoxCreator implements Parcelable.Creator<BoundingBox> {

    public static BoundingBox fromParcel(Parcel in) {
        return new BoundingBox(GeoPoint2Creator.fromParcel(in), GeoPoint2Creator.fromParcel(in));
    }

    @Override
    public BoundingBox createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public BoundingBox[] newArray(int size) {
        return new BoundingBox[size];
    }
}

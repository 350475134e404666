package geometry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the map SDK's parcelable latitude/longitude box (the Google Maps SDK is not served
 * here): its two corners, crossing a Parcel as two points.
 */
public final class BoundingBox implements Parcelable {

    public static final Parcelable.Creator<BoundingBox> CREATOR = new BoundingBoxCreator();

    public final GeoPoint2 southwest;
    public final GeoPoint2 northeast;

    public BoundingBox(GeoPoint2 southwest, GeoPoint2 northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        southwest.writeToParcel(out, flags);
        northeast.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

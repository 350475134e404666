package geometry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the map SDK's parcelable latitude/longitude box (the Google Maps SDK is not served
 * here): the south-west (min) and north-east (max) corners, crossing a Parcel as two points.
 */
public final class BoundingBox implements Parcelable {

    public static final Parcelable.Creator<BoundingBox> CREATOR = new BoundingBoxCreator();

    public GeoPoint2 min;
    public GeoPoint2 max;

    /** The box of two corners given in any order. */
    public BoundingBox(GeoPoint2 a, GeoPoint2 b) {
        min = new GeoPoint2(Math.min(a.latitude, b.latitude), Math.min(a.longitude, b.longitude));
        max = new GeoPoint2(Math.max(a.latitude, b.latitude), Math.max(a.longitude, b.longitude));
    }

    /** Grows this box to take in the point and returns it. */
    public BoundingBox extend(GeoPoint2 point) {
        min = new GeoPoint2(Math.min(min.latitude, point.latitude), Math.min(min.longitude, point.longitude));
        max = new GeoPoint2(Math.max(max.latitude, point.latitude), Math.max(max.longitude, point.longitude));
        return this;
    }

    public boolean contains(GeoPoint2 point) {
        return point.latitude >= min.latitude && point.latitude <= max.latitude
            && point.longitude >= min.longitude && point.longitude <= max.longitude;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        min.writeToParcel(out, flags);
        max.writeToParcel(out, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

package geometry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the map SDK's parcelable latitude/longitude point (the Google Maps SDK is not
 * served here). Holds the two coordinates and crosses a Parcel as two doubles.
 */
public final class GeoPoint2 implements Parcelable {

    public static final Parcelable.Creator<GeoPoint2> CREATOR = new GeoPoint2Creator();

    public final double latitude;
    public final double longitude;

    public GeoPoint2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint2 && ((GeoPoint2) o).latitude == latitude
            && ((GeoPoint2) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }
}

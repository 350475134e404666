package ac;

import android.os.Parcel;
import android.os.Parcelable;

import geometry.GeoPoint2;
import geometry.GeoPoint2Creator;

/**
 * Stand-in for the map SDK's parcelable camera (the Google Maps SDK is not served here): the
 * point looked at, zoom, tilt and bearing, crossing a Parcel in that order.
 */
public final class CameraState implements Parcelable {

    public static final Creator CREATOR = new Creator();

    public final GeoPoint2 target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraState(GeoPoint2 target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        target.writeToParcel(out, flags);
        out.writeFloat(zoom);
        out.writeFloat(tilt);
        out.writeFloat(bearing);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Reads a CameraState as it is written. */
    public static final class Creator implements Parcelable.Creator<CameraState> {
        public CameraState fromParcel(Parcel in) {
            return new CameraState(GeoPoint2Creator.fromParcel(in), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public CameraState createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public CameraState[] newArray(int size) {
            return new CameraState[size];
        }
    }
}

package core;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelReader;
import x.ParcelWriter;

/**
 * The title screen properties an AdOverlayInfo of type 1 carries.
 * No caller reads a field of it, so it crosses a parcel as an empty object block.
 */
public final class Props implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new Props();
        }

        @Override
        public Object[] newArray(int size) {
            return new Props[size];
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

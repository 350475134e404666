package place;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelReader;
import x.ParcelWriter;

/**
 * The place entry of an AdRequestParcel (field 29); not the billing or maps PlaceEntry.
 * No caller reads a field of it, so it crosses a parcel as an empty object block.
 */
public final class PlaceEntry implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new PlaceEntry();
        }

        @Override
        public Object[] newArray(int size) {
            return new PlaceEntry[size];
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

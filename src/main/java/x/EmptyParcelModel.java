package x;

import android.os.Parcel;

/**
 * A record of which no caller reads a field: it crosses a parcel as an empty object block.
 */
public abstract class EmptyParcelModel implements ParcelModel {

    /** Reads past the record's empty block and returns the record. */
    protected static Object read(Parcel parcel, EmptyParcelModel record) {
        parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
        return record;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

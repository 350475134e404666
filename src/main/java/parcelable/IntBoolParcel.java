/*
 * Stores a version code, two booleans and an int in final fields, and parcels them as one object
 * block through IntBoolParcelCreator. ParcelRecordsTest round-trips the values (2, true, 7, false)
 * and reads value 7 back.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A version code, two flags and an int value, parcelled by IntBoolParcelCreator.
 */
public final class IntBoolParcel implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new IntBoolParcelCreator();

    public final int versionCode;
    public final boolean firstFlag;
    public final int value;
    public final boolean secondFlag;

    public IntBoolParcel(int versionCode, boolean firstFlag, int value, boolean secondFlag) {
        this.versionCode = versionCode;
        this.firstFlag = firstFlag;
        this.value = value;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is dropped because every field is a primitive.
        IntBoolParcelCreator.writeValues(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

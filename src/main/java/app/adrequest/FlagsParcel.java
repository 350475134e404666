/*
 * Holds a version code and two booleans, set once by the constructor. FlagsParcelCreator writes
 * and reads them, and it is also the CREATOR Android looks up by name.
 */
package app.adrequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A version code and two flags of an ad request, parcelled by FlagsParcelCreator.
 */
public final class FlagsParcel implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new FlagsParcelCreator();

    public final int versionCode;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;

    public FlagsParcel(int versionCode, boolean primaryEnabled, boolean secondaryEnabled) {
        this.versionCode = versionCode;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the parcel is passed on, because the three fields are plain values with nothing
        // nested that needs the write flags.
        FlagsParcelCreator.writeFlagsParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Carries no fields. It is written as an empty object block through EmptyParcelModel, and CREATOR
 * skips that block and returns a new instance each time.
 */
package targeting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The targeting of an AdRequestParcel (field 11).
 */
public final class AdTargetingParcel extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new AdTargetingParcel());
        }

        @Override
        public Object[] newArray(int size) {
            return new AdTargetingParcel[size];
        }
    };
}

/*
 * Has no fields. It crosses a parcel as an empty object block, and CREATOR skips that block and
 * returns a new PlayPolicy.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The policy every AdOverlayInfo carries.
 */
public final class PlayPolicy extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new PlayPolicy());
        }

        @Override
        public Object[] newArray(int size) {
            return new PlayPolicy[size];
        }
    };
}

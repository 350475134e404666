package place;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The place entry of an AdRequestParcel (field 29); not the billing PlaceEntry.
 */
public final class PlaceEntry extends x.EmptyParcelModel {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return read(parcel, new PlaceEntry());
        }

        @Override
        public Object[] newArray(int size) {
            return new PlaceEntry[size];
        }
    };
}

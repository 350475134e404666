/*
 * Holds a name and a value string with a version fixed at construction. writeToParcel passes the
 * object to AttributeCreator.write, and the static CREATOR rebuilds it from a parcel.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

public final class Attribute implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new AttributeCreator();
    /** Object version. */
    private final int version;

    /** Attribute name. */
    String name;
    /** Attribute value. */
    String value;

    /**
     * A new instance starts at version 1, with a null name and a null value.
     */
    Attribute() {
        version = 1;
    }

    Attribute(int inVersion, String inName, String inValue) {
        version = inVersion;
        name = inName;
        value = inValue;
    }

    public final int getVersion() {
        return version;
    }
    
    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        AttributeCreator.write(this, pc);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

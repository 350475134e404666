/*
 * Holds a key and a value string with a version set once at construction. LabelCreator does all
 * the parcel work, both for writeToParcel and through the static CREATOR.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Label is a key and value pair.
 */
public final class Label implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new LabelCreator();
    /** Object version. */
    private final int version;
    
    /** Label key. */
    String key;
    /** Label value. */
    String value;

    /**
     * A new instance starts at version 1, with a null key and a null value.
     */
    Label() {
        version = 1;
    }
    
    Label(int version, String inKey, String inValue) {
        this.version = version;
        key = inKey;
        value = inValue;
    }
    
    public final int getVersion() {
        return version;
    }

    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        LabelCreator.write(this, pc);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}

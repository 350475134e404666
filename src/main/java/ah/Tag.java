/*
 * Holds a name and a category string with a version set once at construction. TagCreator handles
 * writeToParcel and backs the static CREATOR.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tag is simply tag name and category.
 */
public final class Tag implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new TagCreator();
    /** Object version. */
    private final int version;

    /** Tag name. */
    String name;
    /** Tag category. */
    String category;

    /**
     * A new instance starts at version 1, with a null name and a null category.
     */
    Tag() {
        version = 1;
    }
    
    Tag(int inVersion, String inName, String inCategory) {
        version = inVersion;
        name = inName;
        category = inCategory;
    }
    
    public final int getVersion() {
        return version;
    }

    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        TagCreator.write(this, pc);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

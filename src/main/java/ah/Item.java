package ah;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Item with a name, an optional measurement and an optional time range.
 */
public final class Item implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new ItemCreator();
    /** Object version. */
    private final int version;
    
    /** Item name. */
    String name;
    /** Item measurement (optional). */
    Measurement measurement;
    /** Item description (optional). */
    String description;
    /** Item time range (optional). */
    TimeRange range;

    /**
     * Version 1. Name, measurement, description and range all stay null until set.
     */
    Item() {
        version = 1;
    }
    
    /**
     * The desc parameter fills description.
     */
    Item(int inVersion, String inName, Measurement measurement, String desc, TimeRange range) {
        version = inVersion;
        name = inName;
        this.measurement = measurement;
        description = desc;
        this.range = range;
    }
    
    public final int getVersion() {
        return version;
    }

    /**
     * Forwards flags because measurement and range are written as nested parcelables.
     */
    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        ItemCreator.write(this, pc, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}

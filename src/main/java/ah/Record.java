package ah;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Catalog record with a title, a note, a time range and two attributes.
 */
public final class Record implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new RecordCreator();
    /** Object version. */
    private final int version;

    /** Record title. */
    String title;
    /** Record note. */
    String note;
    /** Record time mark (optional). */
    TimeRange range;
    /** First attribute. */
    Attribute first;
    /** Last attribute. */
    Attribute last;

    /**
     * Version 1. All five reference fields stay null, both attributes included.
     */
    Record() {
        version = 1;
    }
    
    Record(int inVersion, String inTitle, String inNote, TimeRange inRange, Attribute inFirst, Attribute inLast) {
        version = inVersion;
        title = inTitle;
        note = inNote;
        range = inRange;
        first = inFirst;
        last = inLast;
    }
    
    public final int getVersion() {
        return version;
    }

    /**
     * Forwards flags to RecordCreator.write.
     */
    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        RecordCreator.write(this, pc, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

package ah;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Time range defined by a start and an end timestamp.
 */
public final class TimeRange implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new TimeRangeCreator();
    /** Object version. */
    private final int version;
    /** Time range start timestamp. */
    long start;
    /** Time range end timestamp. */
    long end;

    /**
     * Version 1. start and end stay 0 until set.
     */
    TimeRange() {
        version = 1;
    }
    
    /**
     * Both timestamps are stored as given. Nothing here requires start to be at or before end.
     */
    TimeRange(int version, long inStart, long inEnd) {
        this.version = version;
        start = inStart;
        end = inEnd;
    }
    
    public final int getVersion() {
        return version;
    }

    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        TimeRangeCreator.write(this, pc);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

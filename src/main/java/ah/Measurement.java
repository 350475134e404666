package ah;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Measurement holds a count, a maximum value, a ratio, a unit,
 * a label and a timestamp.
 */
public final class Measurement implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new MeasurementCreator();
    /** Object version. */
    private final int version;

    /** Tally count value (4 bytes). */
    int count;
    /** Unit value (optional).  */
    String unit;
    /** Measurement progress ratio (optional). */
    double ratio;
    /** Max count value (4 bytes). */
    int maxValue;
    /** Label (optional). */
    String label;

    /** Latest timestamp. */
    long timestamp;


    /**
     * count, maxValue and ratio start at -1, not 0. timestamp stays 0, and unit and label stay
     * null.
     */
    Measurement() {
        version = 1;
        maxValue = -1;
        count = -1;
        ratio = -1.0;
    }
    
    /**
     * Parameters follow the wire order (ids 1 to 7), not the order of the fields above.
     */
    Measurement(int version, int count, String unit, double ratio,
        String label, long timestamp, int maxValue)
    {
        this.version = version;
        this.count = count;
        this.unit = unit;
        this.ratio = ratio;
        this.label = label;
        this.timestamp = timestamp;
        this.maxValue = maxValue;
    }

    public final int getVersion() {
        return version;
    }
    
    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        MeasurementCreator.write(this, pc);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

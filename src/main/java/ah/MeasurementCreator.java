/*
 * Writes a Measurement to a parcel as a headed block with ids 1 to 7 (version, count, unit, ratio,
 * label, timestamp, maxValue) and reads it back. Each id uses the reader call that matches the
 * field's type: readInt for ints, readString for strings, readDouble for the ratio and readLong
 * for the timestamp. The values are gathered in locals and then passed to the Measurement
 * constructor in that same id order.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

public final class MeasurementCreator implements Parcelable.Creator {

    static void write(Measurement object, Parcel pc) {
        // The returned value must go to finishObjectHeader after the seventh field, so any added
        // field belongs before that call.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);

        x.ParcelWriter.writeInt(pc, 1, object.getVersion());
        x.ParcelWriter.writeInt(pc, 2, object.count);
        x.ParcelWriter.writeString(pc, 3, object.unit);
        // The ratio is written as a double, and the timestamp two lines below as a long, so their
        // readers must use readDouble and readLong.
        x.ParcelWriter.writeDouble(pc, 4, object.ratio);
        x.ParcelWriter.writeString(pc, 5, object.label);
        x.ParcelWriter.writeLong(pc, 6, object.timestamp);
        x.ParcelWriter.writeInt(pc, 7, object.maxValue);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }

    @Override
    public final Object createFromParcel(Parcel pc) {
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);

        // Absent fields read as count 0, ratio 0.0, maxValue -1, timestamp 0 and null strings.
        int version = 0;
        int count = 0;
        String unit = null;
        double ratio = 0.0;
        String label = null;
        long timestamp = 0;
        int maxValue = -1;

        while (pc.dataPosition() < blockEnd) {
            int block = pc.readInt();

            // The low 16 bits choose the field. For example, a header of 0x00080004 selects id 4,
            // the ratio.
            switch (0xFFFF & block) {
                case 1:
                    version = x.ParcelReader.readInt(pc, block);
                    break;
                case 2:
                    count = x.ParcelReader.readInt(pc, block);
                    break;
                case 3:
                    unit = x.ParcelReader.readString(pc, block);
                    break;
                case 4:
                    ratio = x.ParcelReader.readDouble(pc, block);
                    break;
                case 5:
                    label = x.ParcelReader.readString(pc, block);
                    break;
                case 6:
                    timestamp = x.ParcelReader.readLong(pc, block);
                    break;
                case 7:
                    maxValue = x.ParcelReader.readInt(pc, block);
                    break;
                default:
                    // Ids above 7 are skipped, so a longer block still parses.
                    x.ParcelReader.skipUnknownField(pc, block);
                    break;
            }
        }

        // The loop ends at or past blockEnd, so this throws only when a field ran past the end.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }

        // Unit and label are both strings, so swapping them here would still compile; the
        // arguments must follow the constructor's parameter order.
        return new Measurement(version, count, unit, ratio, label, timestamp, maxValue);
    }


    @Override
    public final Object[] newArray(int size) {
        return new Measurement[size];
    }
}

/*
 * Writes a TimeRange to a parcel as a headed block (1 version, 2 start, 3 end) and reads it back.
 * Start and end are longs written and read with the long calls. Reading loops over field headers
 * until the block end, skips ids it does not handle, and then builds the TimeRange.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRangeCreator implements Parcelable.Creator {

    static void write(TimeRange object, Parcel pc) {
        // The returned value must reach finishObjectHeader after the end field.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);

        x.ParcelWriter.writeInt(pc, 1, object.getVersion());
        x.ParcelWriter.writeLong(pc, 2, object.start);
        x.ParcelWriter.writeLong(pc, 3, object.end);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }

    @Override
    public final Object createFromParcel(Parcel pc) {
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);

        int version = 0;
        // Start and end read as 0 when their ids are absent, and version reads as 0 when id 1 is
        // absent.
        long start = 0;
        long end = 0;

        while (pc.dataPosition() < blockEnd) {
            int block = pc.readInt();

            // Only the low 16 bits select the field. For example, a header of 0x00080002 selects
            // id 2, the start.
            switch (0xFFFF & block) {
                case 1:
                    version = x.ParcelReader.readInt(pc, block);
                    break;
                case 2:
                    start = x.ParcelReader.readLong(pc, block);
                    break;
                case 3:
                    end = x.ParcelReader.readLong(pc, block);
                    break;
                default:
                    x.ParcelReader.skipUnknownField(pc, block);
                    break;
            }
        }

        // The loop exits at or past blockEnd, so this throws only when a field ran beyond the
        // block.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }

        return new TimeRange(version, start, end);
    }


    @Override
    public final Object[] newArray(int size) {
        return new TimeRange[size];
    }

}

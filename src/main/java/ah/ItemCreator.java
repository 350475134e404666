/*
 * Writes an Item to a parcel as one headed block (1 version, 2 name, 3 measurement, 4 description,
 * 5 range) and reads it back. The measurement and the range are written as nested parcelables and
 * rebuilt with their own CREATOR objects. Reading loops over field headers until the block end,
 * then passes the collected values to the full Item constructor.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator {
    
    static void write(Item object, Parcel pc, int flags) {
        // The returned value must be given to finishObjectHeader after the last field is written.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);

        x.ParcelWriter.writeInt(pc, 1, object.getVersion());
        x.ParcelWriter.writeString(pc, 2, object.name);
        // The caller's flags are passed on to both nested parcelables.
        x.ParcelWriter.writeParcelable(pc, 3, object.measurement, flags);
        x.ParcelWriter.writeString(pc, 4, object.description);
        x.ParcelWriter.writeParcelable(pc, 5, object.range, flags);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }

    @Override
    public final Object createFromParcel(Parcel pc) {
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);

        int version = 0;
        String name = null;
        Measurement measurement = null;
        String description = null;
        // The measurement and the range stay null when ids 3 or 5 are absent. Name and description
        // stay null when ids 2 or 4 are absent.
        TimeRange range = null;

        while (pc.dataPosition() < blockEnd) {
            int block = pc.readInt();

            // The field id is the low 16 bits of the header. For example, 0xFFFF & 0x00200003 is
            // 3, the measurement.
            switch (0xFFFF & block) {
                case 1:
                    version = x.ParcelReader.readInt(pc, block);
                    break;
                case 2:
                    name = x.ParcelReader.readString(pc, block);
                    break;
                case 3:
                    // createParcelable returns a general type, so the result is cast to the type
                    // of its creator.
                    measurement = (Measurement) x.ParcelReader.createParcelable(pc, block, Measurement.CREATOR);
                    break;
                case 4:
                    description = x.ParcelReader.readString(pc, block);
                    break;
                case 5:
                    range = (TimeRange) x.ParcelReader.createParcelable(pc, block, TimeRange.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 5 are skipped rather than rejected.
                    x.ParcelReader.skipUnknownField(pc, block);
                    break;
            }
        }

        // The loop stops at or past blockEnd, so this throws only when a field ran beyond the
        // block.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }

        return new Item(version, name, measurement, description, range);
    }


    @Override
    public final Object[] newArray(int size) {
        return new Item[size];
    }
    
}

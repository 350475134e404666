/*
 * Writes and reads a Record as one block of id-tagged fields. write opens a header, writes fields
 * 1 to 6 and closes the header. createFromParcel walks tagged fields until the block's end, so the
 * fields may come in any order. Any field that never appears keeps its default of 0 or null when
 * the Record is built.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements Parcelable.Creator {

    /**
     * Ids 1 to 6 follow Record's constructor order and must stay stable.
     */
    static void write(Record object, Parcel pc, int flags) {
        // The returned position is handed to finishObjectHeader after the last field, so that call
        // closes this same block.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);

        x.ParcelWriter.writeInt(pc, 1, object.getVersion());
        x.ParcelWriter.writeString(pc, 2, object.title);
        x.ParcelWriter.writeString(pc, 3, object.note);
        x.ParcelWriter.writeParcelable(pc, 4, object.range, flags);
        x.ParcelWriter.writeParcelable(pc, 5, object.first, flags);
        x.ParcelWriter.writeParcelable(pc, 6, object.last, flags);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }

    @Override
    public final Object createFromParcel(Parcel pc) {
        // The returned position marks where this object's block ends, and the loop below stops
        // there.
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);

        int version = 0;
        String title = null;
        String note = null;
        TimeRange range = null;
        Attribute first = null;
        Attribute last = null;

        while (pc.dataPosition() < blockEnd) {
            // The low 16 bits of this int pick the field, and the whole int is passed to that
            // field's reader. For example, 0x00100002 masks to 2 and is read as the title.
            int block = pc.readInt();

            switch (0xFFFF & block) {
                case 1:
                    version = x.ParcelReader.readInt(pc, block);
                    break;
                case 2:
                    title = x.ParcelReader.readString(pc, block);
                    break;
                case 3:
                    note = x.ParcelReader.readString(pc, block);
                    break;
                case 4:
                    range = (TimeRange) x.ParcelReader.createParcelable(pc, block, TimeRange.CREATOR);
                    break;
                case 5:
                    first = (Attribute) x.ParcelReader.createParcelable(pc, block, Attribute.CREATOR);
                    break;
                case 6:
                    last = (Attribute) x.ParcelReader.createParcelable(pc, block, Attribute.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than failing, so a block with extra fields
                    // still yields a Record.
                    x.ParcelReader.skipUnknownField(pc, block);
                    break;
            }
        }

        // Ending past the block means a field read more bytes than the block held. The parse fails
        // rather than build a Record from bytes that belong to whatever follows.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }

        return new Record(version, title, note, range, first, last);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Record[size];
    }
}

/*
 * Writes a Section to a parcel as a headed block (1 version, 2 title, 3 id, 4 items) and reads it
 * back. The items list goes out as a typed list and is rebuilt with Label.CREATOR. Reading loops
 * over field headers until the block end, skips ids it does not handle, and then calls the Section
 * constructor.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SectionCreator implements Parcelable.Creator {
    
    static void write(Section object, Parcel pc) {
        // The returned value must be given to finishObjectHeader after the list is written.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);

        x.ParcelWriter.writeInt(pc, 1, object.getVersion());
        x.ParcelWriter.writeString(pc, 2, object.title);
        x.ParcelWriter.writeString(pc, 3, object.id);
        x.ParcelWriter.writeTypedList(pc, 4, object.items);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }

    @Override
    public final Object createFromParcel(Parcel pc) {
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);

        int version = 0;
        String title = null;
        String id = null;
        // Items defaults to an empty list, so a block without id 4 still yields a non-null list.
        ArrayList items = new ArrayList();

        while (pc.dataPosition() < blockEnd) {
            int block = pc.readInt();

            // The field id comes from the low 16 bits. For example, 0xFFFF & 0x00400004 is 4, the
            // items list.
            switch (0xFFFF & block) {
                case 1:
                    version = x.ParcelReader.readInt(pc, block);
                    break;
                case 2:
                    title = x.ParcelReader.readString(pc, block);
                    break;
                case 3:
                    id = x.ParcelReader.readString(pc, block);
                    break;
                case 4:
                    items = x.ParcelReader.createTypedList(pc, block, Label.CREATOR);
                    break;
                default:
                    x.ParcelReader.skipUnknownField(pc, block);
                    break;
            }
        }

        // The loop exits at or past blockEnd, so this throws only on a read beyond the block.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }

        // The id comes before the items list, in the constructor's parameter order.
        return new Section(version, title, id, items);
    }


    @Override
    public final Object[] newArray(int size) {
        return new Section[size];
    }
}

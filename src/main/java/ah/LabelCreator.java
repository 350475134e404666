/*
 * Writes a Label to a parcel as a headed block (1 version, 2 key, 3 value) and reads it back.
 * Reading loops over field headers until the block end, dispatches on the low 16 bits of each
 * header, skips ids it does not handle, and then builds the Label.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelCreator implements Parcelable.Creator {

    static void write(Label object, Parcel pc) {
        // The returned value must be given to finishObjectHeader once all three fields are
        // written.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);
    
        x.ParcelWriter.writeInt(pc, 1, object.getVersion());
        x.ParcelWriter.writeString(pc, 2, object.key);
        x.ParcelWriter.writeString(pc, 3, object.value);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }
    
    @Override
    public final Object createFromParcel(Parcel pc) {
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);
        
        int version = 0;
        String type = null;
        String value = null;
        
        while (pc.dataPosition() < blockEnd) {
            int block = pc.readInt();
            
            switch (0xFFFF & block) {
            case 1:
                version = x.ParcelReader.readInt(pc, block);
                break;
            case 2:
                // Field 2 holds the key. The local named type is passed as the key argument of the
                // Label constructor.
                type = x.ParcelReader.readString(pc, block);
                break;
            case 3:
                value = x.ParcelReader.readString(pc, block);
                break;
            default:
                x.ParcelReader.skipUnknownField(pc, block);
                break;
            }
        }
        
        // The loop only exits at or beyond blockEnd, so this throws only when the last read passed
        // the end.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }
        
        return new Label(version, type, value);
    }


    @Override
    public final Object[] newArray(int size) {
        return new Label[size];
    }
    
}

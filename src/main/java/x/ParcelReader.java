/*
 * Decodes the field headers and payloads that ParcelWriter writes. validateObjectHeader returns a
 * block's end position. Creators then read one header per field and call the matching typed
 * reader, which first takes the payload size from the header's high 16 bits, or from the next int
 * when those bits are all ones. Fixed-size reads insist on the expected size. Variable reads reset
 * the position to start plus size afterwards, so a payload reader that consumes fewer bytes never
 * shifts later fields. A size of zero reads as null.
 */
package x;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the blocks that ParcelWriter writes. Every read ends at its payload's end, whatever the
 * payload's own reader consumed.
 */
public final class ParcelReader {

    private ParcelReader() {}

    /** The payload size a field header announces, reading the size int of a variable field. */
    private static int readSize(Parcel p, int header) {
        // Example: header 0x00040001 is id 1 with a 4-byte payload. Header 0xFFFF0007 is id 7, and
        // the following int holds the size.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : (header >>> 16);
    }

    private static void checkSize(Parcel p, int header, int expected) {
        // A mismatch throws. For example, a long written at an id that a creator reads as an int
        // gives size 8 against the expected 4.
        int size = readSize(p, header);
        if (size != expected) {
            throw new ParcelParseException("Expected size " + expected + " got " + size
                + " (0x" + Integer.toHexString(size) + ")", p);
        }
    }

    /** Reads an object block's header; returns the position where the block ends. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        int size = readSize(p, header);
        // start is taken after the size is read, so size counts only the payload, matching
        // finishVariable's end minus start.
        int start = p.dataPosition();
        // The marker id is 0x4F45. Any other id means the reader is not positioned at an object
        // block.
        if ((header & 0xFFFF) != ParcelWriter.OBJECT_MARKER) {
            throw new ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), p);
        }
        int end = start + size;
        // This rejects negative sizes and blocks reaching past the parcel's data. For example, a
        // start of 8 with a size of 1000 fails in a 40-byte parcel.
        if (size < 0 || end > p.dataSize()) {
            throw new ParcelParseException("Size read is invalid start=" + start + " end=" + end, p);
        }
        return end;
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static int readInt(Parcel p, int header) {
        checkSize(p, header, 4);
        return p.readInt();
    }

    public static boolean readBoolean(Parcel p, int header) {
        checkSize(p, header, 4);
        // Any nonzero int reads as true.
        return p.readInt() != 0;
    }

    public static long readLong(Parcel p, int header) {
        checkSize(p, header, 8);
        return p.readLong();
    }

    public static float readFloat(Parcel p, int header) {
        checkSize(p, header, 4);
        return p.readFloat();
    }

    public static double readDouble(Parcel p, int header) {
        checkSize(p, header, 8);
        return p.readDouble();
    }

    public static String readString(Parcel p, int header) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        String value = p.readString();
        // Jumping to start plus size, instead of relying on how much readString consumed, leaves
        // the position exactly at the field's end.
        p.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel p, int header) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        Bundle value = p.readBundle();
        p.setDataPosition(start + size);
        return value;
    }

    public static IBinder readStrongBinder(Parcel p, int header) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        IBinder value = p.readStrongBinder();
        p.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel p, int header) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        ArrayList<String> value = p.createStringArrayList();
        p.setDataPosition(start + size);
        return value;
    }

    public static Object createParcelable(Parcel p, int header, Parcelable.Creator creator) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        // The creator reads its own nested block, header included. The reset that follows lands on
        // this field's end whatever the creator consumed.
        Object value = creator.createFromParcel(p);
        p.setDataPosition(start + size);
        return value;
    }

    public static ArrayList createTypedList(Parcel p, int header, Parcelable.Creator creator) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) return null;
        // The payload is a count, then for each item a presence int, with 0 meaning a null item.
        int count = p.readInt();
        ArrayList list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(p.readInt() != 0 ? creator.createFromParcel(p) : null);
        }
        p.setDataPosition(start + size);
        return list;
    }
}

package x;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes records as one block of numbered fields. Each field starts with a header int whose low
 * 16 bits are the field id. Fixed-size values keep their byte size in the high 16 bits; variable
 * values put 0xFFFF there and a size int after the header. A null value writes nothing, so the
 * reader's default stands.
 */
public final class ParcelWriter {

    /** Field id of an object block's header. */
    static final int OBJECT_MARKER = 0x4F45;

    private ParcelWriter() {}

    private static void writeHeader(Parcel p, int id, int size) {
        p.writeInt((size << 16) | id);
    }

    /** Writes a variable-size header with a size placeholder; returns the payload start. */
    private static int beginVariable(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void finishVariable(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel p) {
        return beginVariable(p, OBJECT_MARKER);
    }

    public static void finishObjectHeader(Parcel p, int start) {
        finishVariable(p, start);
    }

    public static void writeInt(Parcel p, int id, int value) {
        writeHeader(p, id, 4);
        p.writeInt(value);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeHeader(p, id, 4);
        p.writeInt(value ? 1 : 0);
    }

    public static void writeLong(Parcel p, int id, long value) {
        writeHeader(p, id, 8);
        p.writeLong(value);
    }

    public static void writeFloat(Parcel p, int id, float value) {
        writeHeader(p, id, 4);
        p.writeFloat(value);
    }

    public static void writeDouble(Parcel p, int id, double value) {
        writeHeader(p, id, 8);
        p.writeDouble(value);
    }

    public static void writeString(Parcel p, int id, String value) {
        if (value == null) return;
        int start = beginVariable(p, id);
        p.writeString(value);
        finishVariable(p, start);
    }

    public static void writeBundle(Parcel p, int id, Bundle value) {
        if (value == null) return;
        int start = beginVariable(p, id);
        p.writeBundle(value);
        finishVariable(p, start);
    }

    public static void writeStringList(Parcel p, int id, List<String> value) {
        if (value == null) return;
        int start = beginVariable(p, id);
        p.writeStringList(value);
        finishVariable(p, start);
    }

    public static void writeStrongBinder(Parcel p, int id, IBinder value) {
        if (value == null) return;
        int start = beginVariable(p, id);
        p.writeStrongBinder(value);
        finishVariable(p, start);
    }

    /** Payload: the count, then per item 1 and the item, or 0 for a null item. */
    public static void writeTypedList(Parcel p, int id, List value) {
        if (value == null) return;
        int start = beginVariable(p, id);
        p.writeInt(value.size());
        for (Object item : value) {
            if (item == null) {
                p.writeInt(0);
            } else {
                p.writeInt(1);
                ((Parcelable) item).writeToParcel(p, 0);
            }
        }
        finishVariable(p, start);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginVariable(p, id);
        value.writeToParcel(p, flags);
        finishVariable(p, start);
    }
}

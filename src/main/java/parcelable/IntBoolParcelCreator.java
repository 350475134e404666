/*
 * Reads and writes IntBoolParcel as a parcel object with four numbered fields: a version code, two
 * booleans and an int. readFromParcel loops over the tagged fields until the end given in the
 * header. Missing fields stay false or 0, and unknown ids are skipped. writeValues uses the same
 * ids 1 to 4.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelParseException;
import x.ParcelReader;
import x.ParcelWriter;

public final class IntBoolParcelCreator implements Parcelable.Creator {

    public IntBoolParcelCreator() {}

    public static IntBoolParcel readFromParcel(Parcel parcel)
    {
        boolean secondFlag = false;
        int end = ParcelReader.validateObjectHeader(parcel);
        int value = 0;
        boolean firstFlag = false;
        int versionCode = 0;

        do {
            // Stopping exactly at end finishes the object; overrunning it throws
            // ParcelParseException.
            if(parcel.dataPosition() >= end) {
                if(parcel.dataPosition() == end) break;
                throw new ParcelParseException("Overread allowed size end=" + end, parcel);
            }

            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(0xffff & header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;

                case 3:
                    value = ParcelReader.readInt(parcel, header);
                    break;

                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }

        } while(true);
        return new IntBoolParcel(versionCode, firstFlag, value, secondFlag);
    }

    /**
     * The ids here must stay aligned with the cases in readFromParcel; firstFlag and secondFlag
     * are told apart only by ids 2 and 4.
     */
    static void writeValues(IntBoolParcel parcelValue, Parcel parcel)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, parcelValue.versionCode);
        ParcelWriter.writeBoolean(parcel, 2, parcelValue.firstFlag);
        ParcelWriter.writeInt(parcel, 3, parcelValue.value);
        ParcelWriter.writeBoolean(parcel, 4, parcelValue.secondFlag);
        ParcelWriter.finishObjectHeader(parcel, start);
    }


    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Delegates to the public static reader, so both entry points parse identically.
        return readFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new IntBoolParcel[size];
    }
}

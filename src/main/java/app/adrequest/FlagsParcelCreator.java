/*
 * Writes and reads a FlagsParcel, made of a version code and two booleans under ids 1, 2 and 3. It
 * uses the same length-framed tagged format as the request and response creators.
 */
package app.adrequest;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelParseException;
import x.ParcelReader;
import x.ParcelWriter;

public final class FlagsParcelCreator implements Parcelable.Creator {

    /**
     * Takes no flags argument, unlike the other writers, because none of its fields is a nested
     * parcelable.
     */
    static void writeFlagsParcel(FlagsParcel flagsParcel, Parcel parcel)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, flagsParcel.versionCode);
        ParcelWriter.writeBoolean(parcel, 2, flagsParcel.primaryEnabled);
        ParcelWriter.writeBoolean(parcel, 3, flagsParcel.secondaryEnabled);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean secondaryEnabled = false;
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean primaryEnabled = false;
        int versionCode = 0;
        // Fields may arrive in any order. An absent id leaves versionCode at 0 or its boolean
        // false, and any other id goes to skipUnknownField.
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(0xffff & header)
            {
            case 1:
                versionCode = ParcelReader.readInt(parcel, header);
                break;

            case 2:
                primaryEnabled = ParcelReader.readBoolean(parcel, header);
                break;

            case 3:
                secondaryEnabled = ParcelReader.readBoolean(parcel, header);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        // The object is accepted only when the reads stop exactly at end; a position beyond it
        // means a field overran the object.
        if(parcel.dataPosition() != end)
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        else
            return new FlagsParcel(versionCode, primaryEnabled, secondaryEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagsParcel[size];
    }
}

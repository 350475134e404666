/*
 * Serializes IntentInfo as a parcel object with eight numbered fields and reads it back.
 * writeValues writes fields 1 to 8 between a begin header and a finish header. createFromParcel
 * reads tagged fields in any order until the end recorded in the header, so fields that are absent
 * keep their defaults of 0 or null. Unknown field ids are skipped.
 */
package overlay;

import android.os.Parcel;
import android.os.Parcelable;

import x.ParcelParseException;
import x.ParcelReader;
import x.ParcelWriter;

public final class IntentInfoCreator implements Parcelable.Creator {

    public IntentInfoCreator() {}

    /**
     * Field ids 1 to 8 here must match the case labels in createFromParcel; renumbering one side
     * alone would load values into the wrong fields.
     */
    static void writeValues(IntentInfo info, Parcel parcel)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, info.versionCode);
        ParcelWriter.writeString(parcel, 2, info.intentAction);
        ParcelWriter.writeString(parcel, 3, info.url);
        ParcelWriter.writeString(parcel, 4, info.mimeType);
        ParcelWriter.writeString(parcel, 5, info.packageName);
        ParcelWriter.writeString(parcel, 6, info.componentName);
        ParcelWriter.writeString(parcel, 7, info.intentFlags);
        ParcelWriter.writeString(parcel, 8, info.extras);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int versionCode;
        int end;
        String intentAction;
        String url;
        String mimeType;
        String packageName;
        String componentName;
        String intentFlags;
        String extras;
        extras = null;
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // below must stop exactly there.
        end = ParcelReader.validateObjectHeader(parcel);
        versionCode = 0;
        intentFlags = null;
        componentName = null;
        packageName = null;
        mimeType = null;
        url = null;
        intentAction = null;

        do {
            // Landing exactly on end finishes parsing; being past it means a field read ran beyond
            // the object's declared size, which is reported as ParcelParseException instead of
            // reading into following data.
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
                    intentAction = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    url = ParcelReader.readString(parcel, header);
                    break;

                case 4:
                    mimeType = ParcelReader.readString(parcel, header);
                    break;

                case 5:
                    packageName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    componentName = ParcelReader.readString(parcel, header);
                    break;

                case 7:
                    intentFlags = ParcelReader.readString(parcel, header);
                    break;

                case 8:
                    extras = ParcelReader.readString(parcel, header);
                    break;

                default:
                    // An unknown id is skipped using its header, so a parcel with extra fields
                    // still parses.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }

        } while(true);
        // Any field not present in the parcel arrives here as 0 or null.
        return new IntentInfo(versionCode, intentAction, url, mimeType, packageName, componentName, intentFlags, extras);
    }



    @Override
    public final Object[] newArray(int size)
    {
        // Parcelable.Creator requires this to build typed arrays.
        return new IntentInfo[size];
    }
}

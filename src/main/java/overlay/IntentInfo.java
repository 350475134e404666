/*
 * Holds the intent data for an ad overlay in final fields. writeToParcel hands the object to
 * IntentInfoCreator.writeValues, which writes versionCode and seven strings under ids 1 to 8, and
 * CREATOR reads them back. A null string is left out of the parcel and comes back null.
 */
package overlay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The intent an ad overlay launches: a version code and seven strings, parcelled by IntentInfoCreator.
 */
public final class IntentInfo implements x.ParcelModel {

    /**
     * AdOverlayInfoCreator passes this creator to ParcelReader.createParcelable to read field 2.
     */
    public static final Parcelable.Creator CREATOR = new IntentInfoCreator();

    public final int versionCode;
    public final String intentAction;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String componentName;
    public final String intentFlags;
    public final String extras;

    public IntentInfo(int versionCode, String intentAction, String url, String mimeType, String
            packageName, String componentName, String intentFlags, String extras) {
        this.versionCode = versionCode;
        this.intentAction = intentAction;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.intentFlags = intentFlags;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not passed on, since every field is an int or a string.
        IntentInfoCreator.writeValues(this, parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

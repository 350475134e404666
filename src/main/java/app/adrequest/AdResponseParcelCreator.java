/*
 * Serializes ad responses in the same tagged-field format as the request creator.
 * writeAdResponseParcel emits each field under a numeric id between the begin and finish header
 * calls. readAdResponseParcel walks the headers until the object's end, puts each recognised id
 * into a local, and builds an AdResponseParcel from the twenty-eight values. Absent ids keep their
 * default values, and an object whose last field runs past its end is rejected. The
 * Parcelable.Creator methods delegate to the static reader.
 */
package app.adrequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import x.ParcelParseException;
import x.ParcelReader;
import x.ParcelWriter;

public final class AdResponseParcelCreator implements Parcelable.Creator {

    /**
     * Reads one response object from the current position. Dispatch is by id, so field order in
     * the parcel does not matter, and a repeated id keeps its last value.
     */
    public static AdResponseParcel readAdResponseParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults for absent ids: a parcel with only ids 1 and 5 gives a response with
        // versionCode and errorCode set, every string, list and extras null, every long and int
        // zero, and every boolean false.
        int versionCode = 0;
        String url = null;
        String body = null;
        ArrayList clickUrls = null;
        int errorCode = 0;
        ArrayList impressionUrls = null;
        long timeout = 0L;
        boolean isMediation = false;
        long cacheTime = 0L;
        ArrayList manualImpressionUrls = null;
        long refreshInterval = 0L;
        int orientation = 0;
        String sizeString = null;
        long fetchTime = 0L;
        String viewJson = null;
        boolean customRenderAllowed = false;
        String passbackUrl = null;
        String debugSignals = null;
        boolean isNative = false;
        boolean isFluid = false;
        boolean isCustomClose = false;
        boolean isPrefetched = false;
        boolean isManual = false;
        int contentType = 0;
        AdResponseExtras extras = null;
        String rewardData = null;
        String clickSignals = null;
        boolean isCached = false;
        while(parcel.dataPosition() < end)
        {
            // The full header is passed on to each read call. A header of 0x00040004 masks to 4,
            // which is the clickUrls list.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(0xffff & header)
            {
            case 1:
                versionCode = ParcelReader.readInt(parcel, header);
                break;

            case 2:
                url = ParcelReader.readString(parcel, header);
                break;

            case 3:
                body = ParcelReader.readString(parcel, header);
                break;

            case 4:
                clickUrls = ParcelReader.readStringList(parcel, header);
                break;

            case 5:
                errorCode = ParcelReader.readInt(parcel, header);
                break;

            case 6:
                impressionUrls = ParcelReader.readStringList(parcel, header);
                break;

            case 7:
                timeout = ParcelReader.readLong(parcel, header);
                break;

            case 8:
                isMediation = ParcelReader.readBoolean(parcel, header);
                break;

            case 9:
                cacheTime = ParcelReader.readLong(parcel, header);
                break;

            case 10:
                manualImpressionUrls = ParcelReader.readStringList(parcel, header);
                break;

            case 11:
                refreshInterval = ParcelReader.readLong(parcel, header);
                break;

            case 12:
                orientation = ParcelReader.readInt(parcel, header);
                break;

            case 13:
                sizeString = ParcelReader.readString(parcel, header);
                break;

            case 14:
                fetchTime = ParcelReader.readLong(parcel, header);
                break;

            case 15:
                viewJson = ParcelReader.readString(parcel, header);
                break;

            case 18:
                customRenderAllowed = ParcelReader.readBoolean(parcel, header);
                break;

            case 19:
                passbackUrl = ParcelReader.readString(parcel, header);
                break;

            case 21:
                debugSignals = ParcelReader.readString(parcel, header);
                break;

            case 22:
                isNative = ParcelReader.readBoolean(parcel, header);
                break;

            case 23:
                isFluid = ParcelReader.readBoolean(parcel, header);
                break;

            case 24:
                isCustomClose = ParcelReader.readBoolean(parcel, header);
                break;

            case 25:
                isPrefetched = ParcelReader.readBoolean(parcel, header);
                break;

            case 26:
                isManual = ParcelReader.readBoolean(parcel, header);
                break;

            case 27:
                contentType = ParcelReader.readInt(parcel, header);
                break;

            case 28:
                extras = (AdResponseExtras)ParcelReader.createParcelable(parcel, header,
                        AdResponseExtras.CREATOR);
                break;

            case 29:
                rewardData = ParcelReader.readString(parcel, header);
                break;

            case 30:
                clickSignals = ParcelReader.readString(parcel, header);
                break;

            case 31:
                isCached = ParcelReader.readBoolean(parcel, header);
                break;

            // Ids 16, 17 and 20 are named here but share the default branch, so they are skipped
            // exactly like unknown ids, and the writer never emits them. Giving one of these ids a
            // field needs its own case above.
            case 16:
            case 17:
            case 20:
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        // The loop exits at or after end, and only an exact stop is accepted. With end at 300 and
        // a final read that leaves the position at 312, the field overran its object, and
        // ParcelParseException is thrown.
        if(parcel.dataPosition() != end)
        {
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new AdResponseParcel(versionCode, url, body, clickUrls, errorCode, impressionUrls, timeout, isMediation, cacheTime, manualImpressionUrls, refreshInterval, orientation, sizeString, fetchTime, viewJson, customRenderAllowed, passbackUrl, debugSignals, isNative, isFluid, isCustomClose, isPrefetched, isManual, contentType, extras, rewardData, clickSignals, isCached);
        }
    }

    /**
     * Emits the fields under the ids the reader switches on. Several adjacent pairs are written in
     * swapped order: 19 before 18, 23 before 22, 25 before 24, 27 before 26, 29 before 28 and 31
     * before 30. readAdResponseParcel tolerates this because it dispatches by id.
     */
    static void writeAdResponseParcel(AdResponseParcel response, Parcel parcel, int flags)
    {
        // Every field must be written between beginObjectHeader and finishObjectHeader, or the backfilled
        // length will not cover it.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, response.versionCode);
        ParcelWriter.writeString(parcel, 2, response.url);
        ParcelWriter.writeString(parcel, 3, response.body);
        ParcelWriter.writeStringList(parcel, 4, response.clickUrls);
        ParcelWriter.writeInt(parcel, 5, response.errorCode);
        ParcelWriter.writeStringList(parcel, 6, response.impressionUrls);
        // Long fields such as ids 7, 9, 11 and 14 must be read back with readLong, as the reader
        // does for these ids.
        ParcelWriter.writeLong(parcel, 7, response.timeout);
        ParcelWriter.writeBoolean(parcel, 8, response.isMediation);
        ParcelWriter.writeLong(parcel, 9, response.cacheTime);
        ParcelWriter.writeStringList(parcel, 10, response.manualImpressionUrls);
        ParcelWriter.writeLong(parcel, 11, response.refreshInterval);
        ParcelWriter.writeInt(parcel, 12, response.orientation);
        ParcelWriter.writeString(parcel, 13, response.sizeString);
        ParcelWriter.writeLong(parcel, 14, response.fetchTime);
        ParcelWriter.writeString(parcel, 15, response.viewJson);
        ParcelWriter.writeString(parcel, 19, response.passbackUrl);
        ParcelWriter.writeBoolean(parcel, 18, response.customRenderAllowed);
        ParcelWriter.writeString(parcel, 21, response.debugSignals);
        ParcelWriter.writeBoolean(parcel, 23, response.isFluid);
        ParcelWriter.writeBoolean(parcel, 22, response.isNative);
        ParcelWriter.writeBoolean(parcel, 25, response.isPrefetched);
        ParcelWriter.writeBoolean(parcel, 24, response.isCustomClose);
        ParcelWriter.writeInt(parcel, 27, response.contentType);
        ParcelWriter.writeBoolean(parcel, 26, response.isManual);
        ParcelWriter.writeString(parcel, 29, response.rewardData);
        // flags reaches only the nested extras object; every other field is a primitive, string or
        // string list written without it.
        ParcelWriter.writeParcelable(parcel, 28, response.extras, flags);
        ParcelWriter.writeBoolean(parcel, 31, response.isCached);
        ParcelWriter.writeString(parcel, 30, response.clickSignals);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Delegates to the static reader, so the Creator path applies the same end check and
        // defaults.
        return readAdResponseParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Creates a null-filled typed array, as the Creator contract requires.
        return new AdResponseParcel[size];
    }
}

/*
 * Serializes ad requests to and from an Android Parcel in a tagged-field format. Each field is
 * written under a numeric id inside an object whose length is backfilled after the fields.
 * readAdRequestParcel reads headers until that length is used up, keeps each value in a local, and
 * builds an AdRequestParcel from all thirty values. writeAdRequestParcel emits the same ids from
 * an existing object. The Parcelable.Creator methods wrap the reader, and AdRequestServiceStub
 * calls readAdRequestParcel directly when it unpacks an incoming request.
 */
package app.adrequest;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import x.ParcelParseException;
import x.ParcelReader;
import x.ParcelWriter;
import place.PlaceEntry;
import targeting.AdTargetingParcel;

public final class AdRequestParcelCreator implements Parcelable.Creator {

    /**
     * Reads one request object from the current parcel position and, on success, leaves the
     * position at its end. Fields are matched by id in a loop, so they may arrive in any order,
     * and a repeated id overwrites the earlier value with the later one.
     */
    public static AdRequestParcel readAdRequestParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Each local starts at the value kept when its id is absent. A parcel carrying only ids 1
        // and 5 yields a request with versionCode and unitId set, every object null, every number
        // zero and useTemplates false.
        int versionCode = 0;
        Bundle requestInfoBundle = null;
        com.google.android.gms.ads.internal.client.AdClientParcel clientParcel = null;
        com.google.android.gms.ads.internal.client.AdClientSettings clientSettings = null;
        String unitId = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String requestId = null;
        String sessionId = null;
        String appVersion = null;
        AdTargetingParcel targeting = null;
        Bundle stats = null;
        int nativeVersion = 0;
        ArrayList nativeTemplates = null;
        Bundle contentInfo = null;
        boolean useTemplates = false;
        Messenger messenger = null;
        int screenWidth = 0;
        int screenHeight = 0;
        float screenDensity = 0.0f;
        String preloaderType = null;
        long requestTime = 0L;
        String requestIdentifier = null;
        ArrayList experimentIds = null;
        String slotId = null;
        PlaceEntry placeEntry = null;
        ArrayList customTemplateIds = null;
        long elapsedTime = 0L;
        FlagsParcel flagsParcel = null;
        String anchorStatus = null;

        while (parcel.dataPosition() < end) {
            // The whole header, not only the masked id, is passed to each read call. A header of
            // 0x00100005 masks to 5, so the unitId branch runs.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    requestInfoBundle = ParcelReader.readBundle(parcel, header);
                    break;

                case 3:
                    clientParcel = (com.google.android.gms.ads.internal.client.AdClientParcel) ParcelReader.createParcelable(parcel, header,
                            com.google.android.gms.ads.internal.client.AdClientParcel.CREATOR);
                    break;

                case 4:
                    clientSettings = (com.google.android.gms.ads.internal.client.AdClientSettings) ParcelReader.createParcelable(parcel, header,
                            com.google.android.gms.ads.internal.client.AdClientSettings.CREATOR);
                    break;

                case 5:
                    unitId = ParcelReader.readString(parcel, header);
                    break;

                case 6:
                    applicationInfo = (ApplicationInfo) ParcelReader.createParcelable(parcel, header,
                            ApplicationInfo.CREATOR);
                    break;

                case 7:
                    packageInfo = (PackageInfo) ParcelReader.createParcelable(parcel, header,
                            PackageInfo.CREATOR);
                    break;

                case 8:
                    requestId = ParcelReader.readString(parcel, header);
                    break;

                case 9:
                    sessionId = ParcelReader.readString(parcel, header);
                    break;

                case 10:
                    appVersion = ParcelReader.readString(parcel, header);
                    break;

                case 11:
                    targeting = (AdTargetingParcel) ParcelReader.createParcelable(parcel, header,
                            AdTargetingParcel.CREATOR);
                    break;

                case 12:
                    stats = ParcelReader.readBundle(parcel, header);
                    break;

                case 13:
                    nativeVersion = ParcelReader.readInt(parcel, header);
                    break;

                case 14:
                    nativeTemplates = ParcelReader.readStringList(parcel, header);
                    break;

                case 15:
                    contentInfo = ParcelReader.readBundle(parcel, header);
                    break;

                case 16:
                    useTemplates = ParcelReader.readBoolean(parcel, header);
                    break;

                case 17:
                    messenger = (Messenger) ParcelReader.createParcelable(parcel, header,
                            Messenger.CREATOR);
                    break;

                case 18:
                    screenWidth = ParcelReader.readInt(parcel, header);
                    break;

                case 19:
                    screenHeight = ParcelReader.readInt(parcel, header);
                    break;

                case 20:
                    screenDensity = ParcelReader.readFloat(parcel, header);
                    break;

                case 21:
                    preloaderType = ParcelReader.readString(parcel, header);
                    break;

                case 25:
                    // Each id must be read with the same type the writer uses for it, so id 25,
                    // written by writeLong, is read here by readLong.
                    requestTime = ParcelReader.readLong(parcel, header);
                    break;

                case 26:
                    requestIdentifier = ParcelReader.readString(parcel, header);
                    break;

                case 27:
                    experimentIds = ParcelReader.readStringList(parcel, header);
                    break;

                case 28:
                    slotId = ParcelReader.readString(parcel, header);
                    break;

                case 29:
                    placeEntry = (PlaceEntry) ParcelReader.createParcelable(parcel, header, PlaceEntry.CREATOR);
                    break;

                case 30:
                    customTemplateIds = ParcelReader.readStringList(parcel, header);
                    break;

                case 31:
                    elapsedTime = ParcelReader.readLong(parcel, header);
                    break;

                case 32:
                    flagsParcel = (FlagsParcel) ParcelReader.createParcelable(parcel, header,
                            FlagsParcel.CREATOR);
                    break;

                case 33:
                    anchorStatus = ParcelReader.readString(parcel, header);
                    break;

                // Ids with no branch, including 22, 23 and 24, which this reader never assigns,
                // are handed to skipUnknownField rather than raising an error here.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches or passes end, and only an exact stop is
        // accepted. If end is 200 and the last field read leaves the position at 208, that field
        // ran past its object, and ParcelParseException is thrown instead of a partial request
        // being returned.
        if (parcel.dataPosition() != end)
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        else
            return new AdRequestParcel(versionCode, requestInfoBundle, clientParcel, clientSettings, unitId, applicationInfo, packageInfo, requestId, sessionId, appVersion, targeting, stats, nativeVersion, nativeTemplates, contentInfo, useTemplates, messenger, screenWidth, screenHeight, screenDensity, preloaderType, requestTime, requestIdentifier, experimentIds, slotId, placeEntry, customTemplateIds, elapsedTime, flagsParcel, anchorStatus);
    }

    /**
     * Writes every field of adrequest under the ids the reader switches on and passes flags to
     * each nested parcelable. Some ids are emitted out of numeric order, such as 17 before 16 and
     * 19 before 18. That is harmless because readAdRequestParcel matches by id, not by position.
     * An id changed here must also be changed in the reader, or the reader will not put the value
     * back into the same field.
     */
    static void writeAdRequestParcel(AdRequestParcel adrequest, Parcel parcel, int flags) {
        // beginObjectHeader reserves the size slot and returns its position. Every field must be written
        // before finishObjectHeader backfills the size from this position.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, adrequest.versionCode);
        ParcelWriter.writeBundle(parcel, 2, adrequest.requestInfoBundle);
        ParcelWriter.writeParcelable(parcel, 3, adrequest.clientParcel, flags);
        ParcelWriter.writeParcelable(parcel, 4, adrequest.clientSettings, flags);
        ParcelWriter.writeString(parcel, 5, adrequest.unitId);
        ParcelWriter.writeParcelable(parcel, 6, adrequest.applicationInfo, flags);
        ParcelWriter.writeParcelable(parcel, 7, adrequest.packageInfo, flags);
        ParcelWriter.writeString(parcel, 8, adrequest.requestId);
        ParcelWriter.writeString(parcel, 9, adrequest.sessionId);
        ParcelWriter.writeString(parcel, 10, adrequest.appVersion);
        ParcelWriter.writeParcelable(parcel, 11, adrequest.targeting, flags);
        ParcelWriter.writeBundle(parcel, 12, adrequest.stats);
        ParcelWriter.writeInt(parcel, 13, adrequest.nativeVersion);
        ParcelWriter.writeStringList(parcel, 14, adrequest.nativeTemplates);
        ParcelWriter.writeBundle(parcel, 15, adrequest.contentInfo);
        ParcelWriter.writeParcelable(parcel, 17, adrequest.messenger, flags);
        ParcelWriter.writeBoolean(parcel, 16, adrequest.useTemplates);
        ParcelWriter.writeInt(parcel, 19, adrequest.screenHeight);
        ParcelWriter.writeInt(parcel, 18, adrequest.screenWidth);
        ParcelWriter.writeString(parcel, 21, adrequest.preloaderType);
        ParcelWriter.writeFloat(parcel, 20, adrequest.screenDensity);
        ParcelWriter.writeLong(parcel, 25, adrequest.requestTime);
        ParcelWriter.writeStringList(parcel, 27, adrequest.experimentIds);
        ParcelWriter.writeString(parcel, 26, adrequest.requestIdentifier);
        ParcelWriter.writeParcelable(parcel, 29, adrequest.placeEntry, flags);
        ParcelWriter.writeString(parcel, 28, adrequest.slotId);
        ParcelWriter.writeLong(parcel, 31, adrequest.elapsedTime);
        ParcelWriter.writeStringList(parcel, 30, adrequest.customTemplateIds);
        ParcelWriter.writeParcelable(parcel, 32, adrequest.flagsParcel, flags);
        ParcelWriter.writeString(parcel, 33, adrequest.anchorStatus);
        // Backfills the length that validateObjectHeader later turns into the end position; without it the
        // reader cannot find where the object stops.
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readAdRequestParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an AdRequestParcel array filled with nulls, as the Creator contract expects when
        // arrays are unmarshalled.
        return new AdRequestParcel[size];
    }
}

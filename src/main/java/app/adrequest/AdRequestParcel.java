/*
 * Holds the thirty values of an ad request in final fields that are set once by the constructor.
 * Parcelling in both directions goes through AdRequestParcelCreator: writeToParcel hands this
 * object to its writer, and CREATOR is an instance of it for reading. Nested values such as
 * targeting, flagsParcel and placeEntry travel as their own parcelables inside this one.
 */
package app.adrequest;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import place.PlaceEntry;
import targeting.AdTargetingParcel;

/**
 * An ad request as it crosses the request service's binder, parcelled by AdRequestParcelCreator.
 */
public final class AdRequestParcel implements x.ParcelModel {

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new AdRequestParcelCreator();

    public final int versionCode;
    public final Bundle requestInfoBundle;
    public final com.google.android.gms.ads.internal.client.AdClientParcel clientParcel;
    public final com.google.android.gms.ads.internal.client.AdClientSettings clientSettings;
    public final String unitId;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String requestId;
    public final String sessionId;
    public final String appVersion;
    public final AdTargetingParcel targeting;
    public final Bundle stats;
    public final int nativeVersion;
    public final List<String> nativeTemplates;
    public final Bundle contentInfo;
    public final boolean useTemplates;
    /**
     * A Messenger crosses the parcel as a binder, so the receiving side can send messages back to
     * the process that sent the request.
     */
    public final Messenger messenger;
    public final int screenWidth;
    public final int screenHeight;
    public final float screenDensity;
    public final String preloaderType;
    public final long requestTime;
    public final String requestIdentifier;
    public final List<String> experimentIds;
    public final String slotId;
    public final PlaceEntry placeEntry;
    public final List<String> customTemplateIds;
    public final long elapsedTime;
    public final FlagsParcel flagsParcel;
    public final String anchorStatus;

    /**
     * Parameters match the fields one to one in declaration order. Swapping two of the same type,
     * such as screenWidth and screenHeight or requestTime and elapsedTime, still compiles but
     * stores each value under the wrong name.
     */
    public AdRequestParcel(int versionCode, Bundle requestInfoBundle,
            com.google.android.gms.ads.internal.client.AdClientParcel clientParcel,
            com.google.android.gms.ads.internal.client.AdClientSettings clientSettings, String unitId,
            ApplicationInfo applicationInfo, PackageInfo packageInfo, String requestId,
            String sessionId, String appVersion, AdTargetingParcel targeting, Bundle stats,
            int nativeVersion, List<String> nativeTemplates, Bundle contentInfo,
            boolean useTemplates, Messenger messenger, int screenWidth, int screenHeight,
            float screenDensity, String preloaderType, long requestTime, String requestIdentifier,
            List<String> experimentIds, String slotId, PlaceEntry placeEntry,
            List<String> customTemplateIds, long elapsedTime, FlagsParcel flagsParcel,
            String anchorStatus) {
        this.versionCode = versionCode;
        this.requestInfoBundle = requestInfoBundle;
        this.clientParcel = clientParcel;
        this.clientSettings = clientSettings;
        this.unitId = unitId;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.requestId = requestId;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.targeting = targeting;
        this.stats = stats;
        this.nativeVersion = nativeVersion;
        // Lists and bundles are stored by reference, not copied, so a caller that changes one
        // afterwards also changes this request.
        this.nativeTemplates = nativeTemplates;
        this.contentInfo = contentInfo;
        this.useTemplates = useTemplates;
        this.messenger = messenger;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.screenDensity = screenDensity;
        this.preloaderType = preloaderType;
        this.requestTime = requestTime;
        this.requestIdentifier = requestIdentifier;
        this.experimentIds = experimentIds;
        this.slotId = slotId;
        this.placeEntry = placeEntry;
        this.customTemplateIds = customTemplateIds;
        this.elapsedTime = elapsedTime;
        this.flagsParcel = flagsParcel;
        this.anchorStatus = anchorStatus;
    }

    /**
     * Writing sits in the same creator class that reads, which keeps both sides' field ids
     * together. flags is passed on for the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AdRequestParcelCreator.writeAdRequestParcel(this, parcel, flags);
    }

    /**
     * 0 reports no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

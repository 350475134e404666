/*
 * Holds the twenty-eight values of an ad response in final fields that are set once by the
 * constructor. AdResponseParcelCreator parcels it both ways: writeToParcel hands this object to
 * its writer, and CREATOR is an instance of it for reading. extras is the one nested parcelable
 * and is read through AdResponseExtras.CREATOR's own creator.
 */
package app.adrequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The ad service's answer to an AdRequestParcel, parcelled by AdResponseParcelCreator.
 */
public final class AdResponseParcel implements x.ParcelModel {

    /**
     * Android finds this field by name when unparcelling, so its name and static modifier must
     * stay.
     */
    public static final Parcelable.Creator CREATOR = new AdResponseParcelCreator();

    public final int versionCode;
    public final String url;
    public final String body;
    public final List<String> clickUrls;
    public final int errorCode;
    public final List<String> impressionUrls;
    public final long timeout;
    public final boolean isMediation;
    public final long cacheTime;
    public final List<String> manualImpressionUrls;
    public final long refreshInterval;
    public final int orientation;
    public final String sizeString;
    public final long fetchTime;
    public final String viewJson;
    public final boolean customRenderAllowed;
    public final String passbackUrl;
    public final String debugSignals;
    public final boolean isNative;
    public final boolean isFluid;
    public final boolean isCustomClose;
    public final boolean isPrefetched;
    public final boolean isManual;
    public final int contentType;
    /**
     * May be null when the response carried no extras, since the field is only assigned what the
     * constructor receives.
     */
    public final AdResponseExtras extras;
    public final String rewardData;
    public final String clickSignals;
    public final boolean isCached;

    /**
     * Parameters match the fields one to one in declaration order. Many share a type, such as the
     * four longs timeout, cacheTime, refreshInterval and fetchTime or the run of booleans from
     * isNative to isManual, so a swapped argument compiles but stores values under the wrong
     * names. Lists are stored by reference, not copied.
     */
    public AdResponseParcel(int versionCode, String url, String body, List<String> clickUrls,
            int errorCode, List<String> impressionUrls, long timeout, boolean isMediation,
            long cacheTime, List<String> manualImpressionUrls, long refreshInterval,
            int orientation, String sizeString, long fetchTime, String viewJson,
            boolean customRenderAllowed, String passbackUrl, String debugSignals, boolean isNative,
            boolean isFluid, boolean isCustomClose, boolean isPrefetched, boolean isManual,
            int contentType, AdResponseExtras extras, String rewardData, String clickSignals,
            boolean isCached) {
        this.versionCode = versionCode;
        this.url = url;
        this.body = body;
        this.clickUrls = clickUrls;
        this.errorCode = errorCode;
        this.impressionUrls = impressionUrls;
        this.timeout = timeout;
        this.isMediation = isMediation;
        this.cacheTime = cacheTime;
        this.manualImpressionUrls = manualImpressionUrls;
        this.refreshInterval = refreshInterval;
        this.orientation = orientation;
        this.sizeString = sizeString;
        this.fetchTime = fetchTime;
        this.viewJson = viewJson;
        this.customRenderAllowed = customRenderAllowed;
        this.passbackUrl = passbackUrl;
        this.debugSignals = debugSignals;
        this.isNative = isNative;
        this.isFluid = isFluid;
        this.isCustomClose = isCustomClose;
        this.isPrefetched = isPrefetched;
        this.isManual = isManual;
        this.contentType = contentType;
        this.extras = extras;
        this.rewardData = rewardData;
        this.clickSignals = clickSignals;
        this.isCached = isCached;
    }

    /**
     * flags is passed to the creator's writer for the nested extras.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AdResponseParcelCreator.writeAdResponseParcel(this, parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

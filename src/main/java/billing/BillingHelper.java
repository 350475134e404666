package billing;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

/**
 * Reads the store's in-app billing answers: the response code and purchase data extras, and the
 * fields of a purchase's JSON data.
 */
public final class BillingHelper {
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    /** The store's code for an answer that does not hold a known response code. */
    static final int RESULT_ERROR = 6;

    public static int getResponseCode(Intent intent) {
        return getResponseCodeFromBundle(intent == null ? null : intent.getExtras());
    }

    /** A missing response code means OK (0). */
    public static int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get(RESPONSE_CODE);
        if (code == null) {
            return 0;
        }
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        Logger.log(5);
        return RESULT_ERROR;
    }

    public static String getPurchaseData(Intent intent) {
        return intent == null ? null : intent.getStringExtra(INAPP_PURCHASE_DATA);
    }

    public static String getPurchaseToken(String purchaseData) {
        return getField(purchaseData, "purchaseToken");
    }

    public static String getDeveloperPayload(String purchaseData) {
        return getField(purchaseData, "developerPayload");
    }

    private static String getField(String purchaseData, String name) {
        if (purchaseData == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(purchaseData);
            return json.has(name) ? json.getString(name) : null;
        } catch (JSONException e) {
            Logger.log(5);
            return null;
        }
    }
}

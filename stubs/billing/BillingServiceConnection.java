package billing;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the store's in-app billing service (the Play Store is not served here). It keeps
 * the binder it is connected with and answers every request with "billing unavailable": it never
 * reports a purchase by itself.
 */
final class BillingServiceConnection {
    static final int BILLING_UNAVAILABLE = 3;

    IBinder service;

    BillingServiceConnection(Context context) {
        this(context, true);
    }

    BillingServiceConnection(Context context, boolean logging) {
    }

    void setBinder(IBinder binder) {
        service = binder;
    }

    /** A buy intent bundle: here only the response code, with no BUY_INTENT. */
    Bundle getBuyIntent(String packageName, String productId, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt(BillingHelper.RESPONSE_CODE, BILLING_UNAVAILABLE);
        return bundle;
    }

    int consumePurchase(String packageName, String purchaseToken) {
        return BILLING_UNAVAILABLE;
    }

    int checkBillingSupported(String packageName, String type) {
        return BILLING_UNAVAILABLE;
    }
}

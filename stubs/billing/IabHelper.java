package billing;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app billing helper (the store's billing service is not served here). It
 * answers on the main thread, as the store's answers arrive: setup succeeds, an inventory query
 * finds only the items that a test's own markOwned call has marked (none otherwise), and every
 * purchase flow ends cancelled by the user, so nothing is ever bought through it.
 */
public final class IabHelper {
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Inventory inventory = new Inventory();

    public void startSetup(final BillingListener listener) {
        handler.post(() -> listener.onSetupFinished(new BillingResult(RESULT_OK, "Setup successful.")));
    }

    public void queryInventoryAsync(final IabSetupListener listener) {
        handler.post(() -> listener.onQueryInventoryFinished(new BillingResult(RESULT_OK, "Inventory refresh successful."), inventory));
    }

    public void launchPurchaseFlow(String sku, final IabPurchaseListener listener) {
        handler.post(() -> listener.onPurchaseFinished(new BillingResult(RESULT_USER_CANCELED, "User canceled."), null));
    }

    /** For tests only: marks the SKU owned, as a purchase made elsewhere would. */
    public void markOwned(String sku) {
        inventory.purchases.put(sku, new IabInventory(sku));
    }
}

/*
 * Handles the end of a purchase flow started from the activity. Failures are reported and
 * re-enable the main UI. Successful purchases go to processPurchase, and only the "premium_flag"
 * item also sets isPremium, thanks the user and refreshes the UI.
 */
package com.cyvedex.wmnavigator;

import billing.BillingResult;
import billing.IabInventory;
import billing.IabPurchaseListener;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

// Callback for when a purchase is finished
final class PurchaseFinishedListener implements IabPurchaseListener {
    final LayersDemoActivity activity;

    PurchaseFinishedListener(LayersDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, IabInventory purchase) 
    {
        Logger.log("test_bill","LayersDemoActivity","Purchase finished: " + result + ", purchase: " + purchase);

        // nothing to do once the billing helper is gone
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.complain("Error purchasing: " + result);
            activity.enableMainUi();
            return;
        }

        // Runs for any successful purchase, before the item check; a purchase of another item ends
        // here without enabling the main UI.
        activity.processPurchase(purchase);

        if (purchase.getSku().equals("premium_flag")) {
            // bought the premium upgrade!
            Logger.log("test_bill","LayersDemoActivity","Purchase is premium upgrade. Congratulating user.");
            activity.alert("Thank you for upgrading to premium!");
            activity.isPremium = true;
            activity.updateUi();
            activity.enableMainUi();
        }
    }
}

/*
 * Receives the result of the billing inventory query and turns it into the activity's premium
 * state. A failed query reports the error and refreshes the UI but leaves isPremium unchanged and
 * does not enable the main UI. A successful query looks up the "premium_flag" purchase, processes
 * it if present, sets isPremium from it, refreshes and then enables the main UI.
 */
package com.cyvedex.wmnavigator;

import billing.BillingResult;
import billing.IabInventory;
import billing.IabSetupListener;
import billing.Inventory;
import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;

/** Handles the finished inventory query and updates the premium state of the activity. */
final class InventoryQueryListener implements IabSetupListener {
    final LayersDemoActivity activity;

    InventoryQueryListener(LayersDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        Logger.log("test_bill","LayersDemoActivity","Query inventory finished.");
        // With no billing helper on the activity the result is dropped and nothing on the activity
        // is touched.
        if (activity.billingHelper == null) return;
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: " + result);
            activity.updateUi();
            return;
        }
        Logger.log("test_bill","LayersDemoActivity","Query inventory was successful.");
        IabInventory premiumPurchase = inventory.getPurchase("premium_flag");
        if (premiumPurchase != null) {
            activity.processPurchase(premiumPurchase);
        }
        // Set on every successful query, so a missing purchase clears a premium flag set earlier.
        activity.isPremium = premiumPurchase != null;
        Logger.log("test_bill","LayersDemoActivity","User is " + (activity.isPremium ? "PREMIUM" : "NOT PREMIUM"));
        activity.updateUi();
        activity.enableMainUi();
        Logger.log("test_bill","LayersDemoActivity","Initial inventory query finished; enabling main UI.");
    }
}

/*
 * Handles the end of in-app billing setup for LayersDemoActivity. On failure it shows a toast with
 * the result and stops. On success it starts an asynchronous inventory query whose results go to
 * the activity's inventoryListener.
 */
package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.GeoUtils.Logger;
import billing.BillingListener;
import billing.BillingResult;

final class BillingSetupListener implements BillingListener {
    final LayersDemoActivity activity;
    
    BillingSetupListener(LayersDemoActivity layersdemoactivity) {
        activity = layersdemoactivity;
    }


    @Override
    public final void onSetupFinished(BillingResult billingresult) {
        Logger.log("test_bill", "LayersDemoActivity", new String[] {
            "Setup finished."
        });
        if(!billingresult.isSuccess()) {
            LayersDemoActivity.toast((new StringBuilder("Problem setting up in-app billing: ")).append(billingresult).toString());
            return;
        }
        // The query is skipped when the helper is null, so a successful setup alone does not
        // guarantee an inventory query.
        if(activity.billingHelper != null) {
            Logger.log("test_bill", "LayersDemoActivity", new String[] {
                "Setup successful. Querying inventory."
            });
            activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
        }
    }
}

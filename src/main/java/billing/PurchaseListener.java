/*
 * Receives the outcome of a PurchaseFlow attempt along with its stored record.
 */
package billing;

import android.content.Intent;

public interface PurchaseListener
{

    public abstract void onPurchaseFinished(String s, boolean flag, int i, Intent intent, PurchaseInfo purchaseinfo);
}

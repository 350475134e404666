/*
 * Carries the outcome of a finished purchase and returns its parts through the overridden getters.
 * e() binds to the Play billing service only for a successful result. Once connected, the purchase
 * token from the intent's purchase data is consumed, the stored PurchaseInfo is removed when
 * consumption returns 0, and the service is unbound. connection is created in e(), so the
 * connection callbacks depend on e() having run first.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.lb;

import core.BillingManager;
import logging.Logger;
import services.ServiceBinder;

public final class PurchaseVerificationTask extends lb implements ServiceConnection
{
    /**
     * The arguments follow PurchaseListener.onPurchaseFinished, with a Context in front.
     */
    public PurchaseVerificationTask(Context context1, String s, boolean flag, int i, Intent intent, PurchaseInfo purchaseinfo)
    {
        active = false;
        purchaseData = s;
        responseCode = i;
        purchaseIntent = intent;
        active = flag;
        context = context1;
        purchaseInfo = purchaseinfo;
    }
    private Context context;
    private Intent purchaseIntent;
    private PurchaseInfo purchaseInfo;
    private int responseCode;
    private String purchaseData;
    private boolean active;
    BillingServiceConnection connection;

    @Override
    public final boolean a()
    {
        return active;
    }

    @Override
    public final String b()
    {
        return purchaseData;
    }

    @Override
    public final Intent c()
    {
        return purchaseIntent;
    }
    
    @Override
    public final int d()
    {
        return responseCode;
    }

    @Override
    public final void e()
    {
        int i;
        BillingManager.getBillingHelper();
        i = BillingHelper.getResponseCode(purchaseIntent);
        // Result code -1 is RESULT_OK and response code 0 is success. In any other case nothing is
        // bound and the record is left in the store.
        if ((responseCode == -1) && (i == 0))
        {
        	connection = new BillingServiceConnection(context);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Binding goes through ServiceBinder with flag 1 (BIND_AUTO_CREATE), and
            // onServiceConnected undoes it through the same binder.
            ServiceBinder.getInstance().bindService(context, intent, this, 1);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        Logger.log(4);
        connection.setBinder(ibinder);
        
        BillingManager.getBillingHelper();
        String s = BillingHelper.getPurchaseData(purchaseIntent);
        BillingManager.getBillingHelper();
        String s1 = BillingHelper.getPurchaseToken(s);
        if (s1 != null)
        {
            // A successful consume removes the stored purchase record
            if (connection.consumePurchase(context.getPackageName(), s1) == 0)
            {
                PurchaseStore.getInstance(context).removePurchase(purchaseInfo);
            }
            ServiceBinder.getInstance().unbindService(context, this);
            connection.service = null;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        Logger.log(4);
        connection.service = null;
    }

}

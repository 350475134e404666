/*
 * Runs one in-app purchase inside a host activity. a() reads the listener, verifier and other
 * inputs from the activity's intent, locks the orientation and binds to the Play billing service.
 * onServiceConnected then requests a buy intent, stores a pending PurchaseInfo and launches that
 * intent with request code 1001. a(int, int, Intent) takes the result, verifies it, drops the
 * stored record when the purchase did not succeed, finishes the activity and reports to the
 * listener, while b() unbinds. a() has to run first, because the other methods use the fields it
 * sets.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ko;
import com.google.android.gms.internal.kv;
import com.google.android.gms.internal.ov;

import core.BillingManager;
import logging.Logger;

public final class PurchaseFlow extends kv implements ServiceConnection
{
    private PurchaseVerifier verifier;
    private ko responseTracker;
    private final Activity activity;
    private BillingServiceConnection connection;
    /**
     * Payload taken from ov.b() when the service connects. The verifier compares it against the
     * purchase data, and it is cleared after each result.
     */
    private String developerPayload;
    private Context context;
    /**
     * Record added to the store before the buy intent launches. It stays null if no buy intent was
     * launched, and it is what the listener receives.
     */
    private PurchaseInfo pendingPurchase;
    PurchaseStore store;
    private PurchaseListener listener;

    public PurchaseFlow(Activity activity)
    {
        developerPayload = null;
        this.activity = activity;
        store = PurchaseStore.getInstance(this.activity.getApplicationContext());
    }

    private void notifyListener(String s, boolean flag, int i, Intent intent)
    {
        if (listener != null)
        {
            listener.onPurchaseFinished(s, flag, i, intent, pendingPurchase);
        }
    }

    @Override
    public final void a()
    {
        PlaceEntry placeentry = PlaceEntry.fromIntent(activity.getIntent());
        listener = placeentry.listener;
        verifier = placeentry.verifier;
        responseTracker = placeentry.purchase;
        connection = new BillingServiceConnection(activity.getApplicationContext());
        context = placeentry.context;
        // Orientation 2 is landscape, so the activity is locked to whichever orientation it
        // currently shows, using the values that the device utils supply.
        if (activity.getResources().getConfiguration().orientation == 2)
        {
            activity.setRequestedOrientation(BillingManager.getDeviceUtils().getLandscapeOrientation());
        } else
        {
            activity.setRequestedOrientation(BillingManager.getDeviceUtils().getPortraitOrientation());
        }
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Flag 1 is BIND_AUTO_CREATE, so the service starts if needed, and onServiceConnected
        // continues the flow.
        activity.bindService(intent, this, 1);
    }

    @Override
    public final void a(int i, int j, Intent intent)
    {
        // 1001 is the request code used when launching the buy intent
        if (i == 1001)
        {
            try
            {
                boolean flag = false;
                BillingManager.getBillingHelper();
                int k = BillingHelper.getResponseCode(intent);
                // Only result RESULT_OK (-1) with response code 0 can mark the purchase verified,
                // and only that case keeps the stored record; every other outcome removes it.
                if (j == -1)
                {
                    BillingManager.getBillingHelper();
                    if (k == 0)
                    {
                        if (verifier.verifyPurchase(developerPayload, intent))
                        {
                            flag = true;
                        }
                    } else
                    {
                        store.removePurchase(pendingPurchase);
                    }
                } else
                {
                    store.removePurchase(pendingPurchase);
                }
                responseTracker.b(k);
                activity.finish();
                notifyListener(responseTracker.a(), flag, j, intent);
            }
            catch (RemoteException remoteexception)
            {
                Logger.log(5);
                activity.finish();
            }
            finally
            {
                // Clearing the payload in finally means a later result cannot be matched against
                // this attempt's payload, even after a RemoteException.
                developerPayload = null;
            }
        }
    }

    @Override
    public final void b()
    {
        activity.unbindService(this);
        connection.service = null;
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        connection.setBinder(ibinder);
        try
        {
            PurchaseVerifier purchaseverifier = verifier;
            BillingManager.getPayloadGenerator();
            developerPayload = ov.b();
            Bundle bundle = connection.getBuyIntent(activity.getPackageName(), responseTracker.a(), developerPayload);
            PendingIntent pendingintent = (PendingIntent)bundle.getParcelable("BUY_INTENT");
            // With no buy intent, the bundle's response code is recorded, the listener is told of
            // a failure with a null intent, and then the activity finishes.
            if (pendingintent == null)
            {
                BillingManager.getBillingHelper();
                int i = BillingHelper.getResponseCodeFromBundle(bundle);
                responseTracker.b(i);
                notifyListener(responseTracker.a(), false, i, null);
                activity.finish();
            } else
            {
                pendingPurchase = new PurchaseInfo(responseTracker.a(), developerPayload);
                // Storing the record before launch lets the result handler remove it if the
                // purchase does not succeed.
                store.addPurchase(pendingPurchase);
                // Request code 1001 matches the check in a(int, int, Intent). The three zeros give
                // an empty flag mask, flag values and extra flags.
                activity.startIntentSenderForResult(pendingintent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
            }
        }
        catch (RemoteException remoteexception)
        {
            Logger.log(5);
            activity.finish();
            return;
        }
        catch (IntentSender.SendIntentException s)
        {
            Logger.log(5);
            activity.finish();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
        Logger.log(4);
        connection.service = null;
    }

}

/*
 * One-shot service connection that checks in-app billing support. On connect it wraps the binder,
 * asks whether type "inapp" is supported for this package, stores true in app settings only for
 * response 0, and then unbinds itself.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import core.BillingManager;

final class SupportCheckConnection
    implements ServiceConnection
{

    SupportCheckConnection(final BillingHelper helper, Context context)
    {
        this.context = context;
        owner = helper;
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        BillingServiceConnection servicehelper = new BillingServiceConnection(context.getApplicationContext(), false);
        servicehelper.setBinder(ibinder);
        int i = servicehelper.checkBillingSupported(context.getPackageName(), "inapp");
        BillingManager.getAppSettings().setInAppBillingSupported(i == 0);
        // Unbinding right after the check releases the service, and clearing service drops the
        // wrapper's binder reference.
        context.unbindService(this);
        servicehelper.service = null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
    }

    final BillingHelper owner;
    final Context context;
}

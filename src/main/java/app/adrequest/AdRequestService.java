/*
 * Binder interface with two ad request calls: one returns a response parcel directly, and the
 * other takes a listener instead.
 */
package app.adrequest;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdRequestService extends IInterface
{

    public abstract AdResponseParcel fetchAdResponse(AdRequestParcel request)
        throws RemoteException;

    public abstract void requestAd(AdRequestParcel request, AdResponseListener listener)
        throws RemoteException;

}

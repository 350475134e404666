/*
 * Receives incoming binder calls for the ad request service and maps them onto the
 * AdRequestService methods a subclass implements. asInterface returns the same-process object when
 * the descriptor matches, or else wraps the binder in AdRequestServiceProxy. onTransact unpacks
 * the request and listener for each transaction code, calls the method, and writes the reply.
 */
package app.adrequest;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdRequestServiceStub extends Binder implements AdRequestService
{

    /**
     * Registers this object under the service descriptor, so queryLocalInterface on it returns
     * this object within the same process.
     */
    public AdRequestServiceStub()
    {
        attachInterface(this, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    public static AdRequestService asInterface(IBinder binder)
    {
        AdRequestService service;
        if(binder == null)
        {
            service = null;
        } else
        {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
            service = localInterface != null && localInterface instanceof AdRequestService ? (AdRequestService)localInterface : new AdRequestServiceProxy(binder);
        }
        return service;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        AdRequestParcel request = null;
        AdResponseListener listener = null;
        boolean handled;
        switch(code)
        {
        case 1:
            {
                data.enforceInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
                // A leading int of 0 marks a null request, so fetchAdResponse may receive null.
                if(data.readInt() != 0)
                    request = AdRequestParcelCreator.readAdRequestParcel(data);
                AdResponseParcel response = fetchAdResponse(request);
                // The exception status goes first because the caller reads it first. The following
                // 1 or 0 tells the caller whether a response parcel follows.
                reply.writeNoException();
                if(response != null)
                {
                    reply.writeInt(1);
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks this write as a return
                    // value.
                    response.writeToParcel(reply, 1);
                } else
                {
                    reply.writeInt(0);
                }
                handled = true;
                break;
            }

        case 2:
            {
                data.enforceInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
                AdRequestParcel adRequest;
                if(data.readInt() != 0)
                    adRequest = AdRequestParcelCreator.readAdRequestParcel(data);
                else
                    adRequest = null;
                // The listener binder is resolved the same way asInterface resolves a service, and
                // a null binder leaves listener null.
                IBinder binder = data.readStrongBinder();
                if(binder != null)
                {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdResponseListener");
                    listener = localInterface != null && localInterface instanceof AdResponseListener ? (AdResponseListener)localInterface : new AdResponseListenerProxy(binder);
                }
                requestAd(adRequest, listener);
                reply.writeNoException();
                handled = true;
                break;
            }

        // interface descriptor query
        case IBinder.INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.gms.ads.internal.request.IAdRequestService");
            handled = true;
            break;

        default:
            handled = super.onTransact(code, data, reply, flags);
            break;
        }
        return handled;
    }
}

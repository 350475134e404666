package app.adrequest;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's response listener stub: the binder side of an AdResponseListener,
 * reading transaction 1 (a response, or null) into onAdResponse.
 */
public abstract class AdResponseListenerStub extends Binder implements AdResponseListener {

    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdResponseListener";

    public AdResponseListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        onAdResponse(data.readInt() != 0 ? AdResponseParcelCreator.readAdResponseParcel(data) : null);
        reply.writeNoException();
        return true;
    }
}

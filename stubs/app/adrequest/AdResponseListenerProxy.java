package app.adrequest;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's response listener proxy: writes onAdResponse as transaction 1 to a
 * listener binder of another process.
 */
final class AdResponseListenerProxy implements AdResponseListener {

    private final IBinder remote;

    AdResponseListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onAdResponse(AdResponseParcel response) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(AdResponseListenerStub.DESCRIPTOR);
            AdRequestServiceProxy.writeNullable(data, response);
            remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

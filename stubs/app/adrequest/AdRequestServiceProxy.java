/*
 * Writes each AdRequestService call as binder transaction 1 or 2 under one interface token,
 * marking a null request with 0, then rethrows any remote exception; only fetchAdResponse reads
 * back a value.
 */
package app.adrequest;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's request service proxy: writes the calls of AdRequestService as the
 * transactions that AdRequestServiceStub reads (1: fetchAdResponse, 2: requestAd).
 */
final class AdRequestServiceProxy implements AdRequestService {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdRequestService";

    private final IBinder remote;

    AdRequestServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** 1 and the value, or 0 for null, as the stubs read it. */
    static void writeNullable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    @Override
    public AdResponseParcel fetchAdResponse(AdRequestParcel request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeNullable(data, request);
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0 ? AdResponseParcelCreator.readAdResponseParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void requestAd(AdRequestParcel request, AdResponseListener listener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            writeNullable(data, request);
            data.writeStrongBinder(listener != null ? listener.asBinder() : null);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

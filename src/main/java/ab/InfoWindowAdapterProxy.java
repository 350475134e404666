/*
 * Sends info-window requests for a marker across Binder and unwraps the returned binder with
 * RemoteObjectStub.toRemoteObject. Both methods build a request with the interface token and the
 * marker's binder, wait for the reply, then recycle both parcels.
 */
package ab;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ad.MarkerDelegate;
import z.RemoteObject;
import z.RemoteObjectStub;

/**
 * Proxy for IInfoWindowAdapter. Code 1 is getInfoWindow and code 2 is getInfoContents, matching
 * InfoWindowAdapterStub.
 */
final class InfoWindowAdapterProxy implements InfoWindowAdapter {
    /**
     * This binder is the target of every call, and asBinder hands it back unchanged.
     */
    private IBinder remote;

    InfoWindowAdapterProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final RemoteObject getInfoWindow(MarkerDelegate marker) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            // A null marker is sent as a null binder instead of throwing.
            data.writeStrongBinder(marker != null ? marker.asBinder() : null);
            // Flag 0 makes the call synchronous, so the reply is filled when transact returns.
            this.remote.transact(1, data, reply, 0);
            // This rethrows any exception the receiving side wrote into the reply, before any
            // result is read.
            reply.readException();
            return RemoteObjectStub.toRemoteObject(reply.readStrongBinder());
        } finally {
            // Runs on success and on any exception, returning both pooled parcels.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final RemoteObject getInfoContents(MarkerDelegate marker) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            data.writeStrongBinder(marker != null ? marker.asBinder() : null);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return RemoteObjectStub.toRemoteObject(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

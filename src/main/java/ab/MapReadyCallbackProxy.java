/*
 * Sends onMapReady across a binder. Each call packs the interface token and the map's binder into
 * a fresh parcel, transacts code 1 synchronously, and rethrows any exception the far side wrote
 * into the reply.
 */
package ab;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of IOnMapReadyCallback: code 1 carries the map's binder, as MapReadyCallbackStub
 * reads it.
 */
final class MapReadyCallbackProxy implements MapReadyCallback {
    private final IBinder remote;

    MapReadyCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onMapReady(MapDelegate map) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapReadyCallback");
            // A null map goes out as a null binder.
            data.writeStrongBinder(map != null ? map.asBinder() : null);
            remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels return to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}

/*
 * Client side of the map creator interface. Each method writes the interface token and its
 * arguments, makes a synchronous transact on the stored binder, rethrows any remote exception, and
 * wraps a returned binder with the matching Stub helper. Codes: 1 init, 2 fragment delegate, 3 map
 * view delegate, 4 camera update factory, 5 bitmap descriptor factory, 6 init with an int, 7
 * panorama view delegate, 8 panorama fragment delegate.
 */
package ab;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ad.BitmapDescriptorFactoryDelegate;
import ad.BitmapDescriptorFactoryDelegateStub;
import z.RemoteObject;

final class MapCreatorProxy implements MapCreator {
    /**
     * Target of every transact. asBinder returns it, so passing this proxy on sends the original
     * binder.
     */
    private IBinder remote;

    MapCreatorProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final MapViewDelegate newMapViewDelegate(RemoteObject binder, com.google.android.gms.maps.GoogleMapOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // A null RemoteObject is written as a null binder instead of throwing.
            data.writeStrongBinder(binder != null ? binder.asBinder() : null);
            // Options travel behind a presence flag: either 1 followed by the output of the
            // options' writeToParcel, or just 0 for null. The receiver must read the flag first.
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // This call uses code 3. The code numbers must match the receiving side, not the order
            // of methods in this class.
            this.remote.transact(3, data, reply, 0);
            // This throws on the caller's thread if the remote side wrote an exception, so no
            // binder is read in that case.
            reply.readException();
            // The returned binder, which may be null, is wrapped by
            // MapViewDelegateStub.toMapViewDelegate.
            return MapViewDelegateStub.toMapViewDelegate(reply.readStrongBinder());
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void init(RemoteObject binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            data.writeStrongBinder(binder != null ? binder.asBinder() : null);
            // No result is read; only the exception header is checked.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final MapFragmentDelegate newMapFragmentDelegate(RemoteObject binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            data.writeStrongBinder(binder != null ? binder.asBinder() : null);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return MapFragmentDelegateStub.toMapFragmentDelegate(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // Only the token is sent, because this call takes no arguments.
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            return BitmapDescriptorFactoryDelegateStub.toBitmapDescriptorFactoryDelegate(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            // A null reply binder gives null here, since toCameraUpdateFactoryDelegate checks for
            // null first.
            return CameraUpdateFactoryDelegateStub.toCameraUpdateFactoryDelegate(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void init(RemoteObject binder, int i) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            data.writeStrongBinder(binder != null ? binder.asBinder() : null);
            // The int is written after the binder, so the receiver must read them in that order.
            data.writeInt(i);
            this.remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final StreetViewPanoramaViewDelegate newStreetViewPanoramaViewDelegate(RemoteObject binder, com.google.android.gms.maps.StreetViewPanoramaOptions options) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            data.writeStrongBinder(binder != null ? binder.asBinder() : null);
            // Uses the same presence-flag encoding as the map options, with 7 as the code.
            if (options != null) {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            return StreetViewPanoramaViewDelegateStub.toStreetViewPanoramaViewDelegate(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final StreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(RemoteObject binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            data.writeStrongBinder(binder != null ? binder.asBinder() : null);
            // Code 8. The reply binder goes through
            // StreetViewPanoramaFragmentDelegateStub.toStreetViewPanoramaFragmentDelegate.
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            return StreetViewPanoramaFragmentDelegateStub.toStreetViewPanoramaFragmentDelegate(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

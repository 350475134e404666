/*
 * Receives the map-ready call over Binder and hands the decoded MapDelegate to onMapReady.
 * toMapReadyCallback converts a binder back into a MapReadyCallback. The constructor's
 * attachInterface lets toMapReadyCallback return this object directly in the same process instead
 * of a MapReadyCallbackProxy.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MapReadyCallbackStub extends Binder implements MapReadyCallback {
    public MapReadyCallbackStub() {
        attachInterface(this, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    /**
     * A null binder gives null. A binder with no local interface under this descriptor, or one
     * that is not a MapReadyCallback, gets a new MapReadyCallbackProxy.
     */
    public static MapReadyCallback toMapReadyCallback(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof MapReadyCallback)) ? new MapReadyCallbackProxy(iBinder) : (MapReadyCallback) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMapReadyCallback");
                // MapDelegateStub.toMapDelegate converts the incoming binder before the callback
                // runs.
                onMapReady(MapDelegateStub.toMapDelegate(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnMapReadyCallback");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

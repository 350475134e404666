/*
 * Receives map clicks over Binder and calls onMapClick with the decoded GeoPoint2, or with null
 * when the sender's flag is zero.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import geometry.GeoPoint2Creator;

public abstract class MapClickListenerStub extends Binder implements MapClickListener {
    public MapClickListenerStub() {
        // Registering here makes queryLocalInterface with this descriptor return this object
        // instead of null.
        attachInterface(this, "com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
                // GeoPoint2Creator.fromParcel reads only when the flag is nonzero, which keeps the
                // read position aligned with what the sender wrote.
                onMapClick(data.readInt() != 0 ? GeoPoint2Creator.fromParcel(data) : null);
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnMapClickListener");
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

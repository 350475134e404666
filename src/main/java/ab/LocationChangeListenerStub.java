/*
 * Receives location updates over Binder in two forms and routes each to the matching
 * onLocationChanged overload. Code 1 carries a binder wrapped by RemoteObjectStub.toRemoteObject,
 * and code 2 carries a flagged Location parcel.
 */
package ab;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import z.RemoteObjectStub;

public abstract class LocationChangeListenerStub extends Binder implements LocationChangeListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                onLocationChanged(RemoteObjectStub.toRemoteObject(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                // A nonzero flag means a Location follows and is built with Location.CREATOR. A
                // zero flag calls the Location overload with null.
                onLocationChanged(data.readInt() != 0 ? Location.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

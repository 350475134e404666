/*
 * Turns incoming binder transactions into calls of the abstract onMapLongClick. The interface
 * token is checked first, then the point is rebuilt with GeoPoint2Creator, and the reply carries
 * only an empty exception header.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import geometry.GeoPoint2Creator;

/**
 * Receiving side of IOnMapLongClickListener. Code 1 carries an optional point behind a 1 or 0
 * flag.
 */
public abstract class MapLongClickListenerStub extends Binder implements MapLongClickListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // enforceInterface throws before any field is read when the parcel was written
                // under another interface token.
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMapLongClickListener");
                // Any nonzero flag counts as present and the point is read. A 0 hands null to the
                // listener and reads nothing more.
                onMapLongClick(data.readInt() != 0 ? GeoPoint2Creator.fromParcel(data) : null);
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnMapLongClickListener");
                return true;
            default:
                // Codes other than 1 and the descriptor query fall to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

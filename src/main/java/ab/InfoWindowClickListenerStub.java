/*
 * Receives info-window click calls over Binder. Code 1 checks the token, turns the marker binder
 * into a MarkerDelegate, calls onInfoWindowClick, and replies with only a no-exception header.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ad.MarkerDelegateStub;

public abstract class InfoWindowClickListenerStub extends Binder implements InfoWindowClickListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
                onInfoWindowClick(MarkerDelegateStub.toMarkerDelegate(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            // Lets the caller fetch the descriptor. Other codes go to Binder.onTransact.
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

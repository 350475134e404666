/*
 * Dispatches incoming indoor-state transactions to the abstract callbacks a subclass supplies.
 * Code 1 invokes onIndoorStateChanged. Code 2 turns the received binder into a building delegate
 * through IndoorBuildingDelegateStub and passes it to onIndoorBuildingFocused. The descriptor
 * query answers with the interface name. The no-exception marker is written only after the
 * callback returns.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ad.IndoorBuildingDelegateStub;

public abstract class IndoorStateChangeListenerStub extends Binder implements IndoorStateChangeListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Code 1 carries nothing beyond the token. Code 2 carries one building binder.
            case 1:
                // Rejects a mismatched interface token before the listener runs.
                data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                onIndoorStateChanged();
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                onIndoorBuildingFocused(IndoorBuildingDelegateStub.toIndoorBuildingDelegate(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                return true;
            default:
                // Any other code goes to Binder's default handling, which returns false for codes
                // it does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

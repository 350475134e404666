/*
 * Receives camera-change calls over Binder and forwards each one to the abstract onCameraChange.
 * The constructor registers the object under the listener descriptor, so queryLocalInterface with
 * that descriptor returns this object instead of null. onTransact unpacks code 1 for subclasses.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ac.CameraState;

public abstract class CameraChangeListenerStub extends Binder implements CameraChangeListener {
    public CameraChangeListenerStub() {
        attachInterface(this, "com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        CameraState cameraState;
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnCameraChangeListener");
                // A leading nonzero int means a CameraState follows. Zero yields null, and nothing
                // more is read for it.
                if (data.readInt() != 0) {
                    cameraState = CameraState.CREATOR.fromParcel(data);
                } else {
                    cameraState = null;
                }
                onCameraChange(cameraState);
                // This is written after the callback returns, so the caller's readException sees
                // success.
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IOnCameraChangeListener");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

/*
 * Decodes info-window transactions, turns the incoming marker binder into a MarkerDelegate, and
 * calls the abstract getInfoWindow or getInfoContents. The returned RemoteObject goes back as a
 * binder, or as a null binder when the method returns null.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ad.MarkerDelegateStub;
import z.RemoteObject;

/**
 * Receiving side of the IInfoWindowAdapter interface. Codes 1 and 2 must match the ones
 * InfoWindowAdapterProxy sends.
 */
public abstract class InfoWindowAdapterStub extends Binder implements InfoWindowAdapter {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        RemoteObject infoWindow;
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                // The marker binder is converted by MarkerDelegateStub.toMarkerDelegate before the
                // method runs.
                infoWindow = getInfoWindow(MarkerDelegateStub.toMarkerDelegate(data.readStrongBinder()));
                // The no-exception header precedes the binder, matching the proxy's readException
                // followed by readStrongBinder.
                reply.writeNoException();
                reply.writeStrongBinder(infoWindow != null ? infoWindow.asBinder() : null);
                return true;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                infoWindow = getInfoContents(MarkerDelegateStub.toMarkerDelegate(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder(infoWindow != null ? infoWindow.asBinder() : null);
                return true;
            // Answers descriptor queries with the same token the proxy writes.
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                return true;
            default:
                // Other codes fall to Binder.onTransact, which returns false for codes it does not
                // know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

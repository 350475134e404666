/*
 * Binder interface that returns a RemoteObject for a marker's info window or for its contents.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ad.MarkerDelegate;
import z.RemoteObject;

public interface InfoWindowAdapter extends IInterface {
    RemoteObject getInfoContents(MarkerDelegate marker) throws RemoteException;

    RemoteObject getInfoWindow(MarkerDelegate marker) throws RemoteException;
}

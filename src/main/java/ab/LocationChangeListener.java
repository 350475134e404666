/*
 * Location callback with two overloads, one taking a Location and one taking a RemoteObject.
 */
package ab;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import z.RemoteObject;

public interface LocationChangeListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;

    void onLocationChanged(RemoteObject binder) throws RemoteException;
}

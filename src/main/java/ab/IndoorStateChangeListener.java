/*
 * Binder-capable callback for indoor building focus and indoor state changes. Each method may
 * throw RemoteException.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ad.IndoorBuildingDelegate;

public interface IndoorStateChangeListener extends IInterface {
    void onIndoorBuildingFocused(IndoorBuildingDelegate building) throws RemoteException;

    void onIndoorStateChanged() throws RemoteException;
}

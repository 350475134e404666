/*
 * Callback given a MapDelegate once the map is ready.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapReadyCallback extends IInterface {
    void onMapReady(MapDelegate map) throws RemoteException;
}

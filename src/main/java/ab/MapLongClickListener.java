/*
 * Long-click callback carrying a GeoPoint2. It is declared as an IInterface so it can cross
 * Binder.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import geometry.GeoPoint2;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(GeoPoint2 point) throws RemoteException;
}

/*
 * Click callback that receives a GeoPoint2, which may be null.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import geometry.GeoPoint2;

public interface MapClickListener extends IInterface {
    void onMapClick(GeoPoint2 point) throws RemoteException;
}

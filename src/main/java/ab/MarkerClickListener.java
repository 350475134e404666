/*
 * Marker click callback whose boolean result goes back to the caller.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ad.MarkerDelegate;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate marker) throws RemoteException;
}

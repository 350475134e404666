package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ad.MarkerDelegate;

/**
 * Single-method listener, dispatched under transaction code 1 by InfoWindowClickListenerStub.
 */
public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(MarkerDelegate marker) throws RemoteException;
}

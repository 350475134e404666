/*
 * Readiness callback with no arguments, declared as an IInterface so it can be exposed over
 * Binder.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReadyCallback extends IInterface {
    void onReady() throws RemoteException;
}

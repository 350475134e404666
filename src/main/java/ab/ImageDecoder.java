package ab;

import android.os.IInterface;
import android.os.RemoteException;

public interface ImageDecoder extends IInterface {
    /**
     * Takes no arguments and returns no result, so callers learn only that it ran.
     */
    void onReady() throws RemoteException;
}

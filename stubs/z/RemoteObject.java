package z;

import android.os.IInterface;

/**
 * Stand-in for Play services' dynamic object handle: an object that crosses a binder boundary
 * as an IBinder (Play services are not served here).
 */
public interface RemoteObject extends IInterface {
}

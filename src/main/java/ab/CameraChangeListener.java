/*
 * Binder callback contract for camera changes. CameraChangeListenerStub delivers code 1 to
 * onCameraChange.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ac.CameraState;

public interface CameraChangeListener extends IInterface {
    void onCameraChange(CameraState cameraState) throws RemoteException;
}

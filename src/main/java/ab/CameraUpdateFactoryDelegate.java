package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ac.CameraState;
import geometry.BoundingBox;
import geometry.GeoPoint2;
import z.RemoteObject;

/**
 * The map service's camera-update factory (ICameraUpdateFactoryDelegate). Each call gives a
 * camera update as a handle; CameraUpdateFactoryDelegateStub reads the calls in transaction codes 1 to 11.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    RemoteObject zoomIn() throws RemoteException;

    RemoteObject zoomOut() throws RemoteException;

    RemoteObject scrollBy(float x, float y) throws RemoteException;

    RemoteObject zoomTo(float zoom) throws RemoteException;

    RemoteObject zoomBy(float amount) throws RemoteException;

    RemoteObject zoomBy(float amount, int x, int y) throws RemoteException;

    RemoteObject newCameraState(CameraState cameraState) throws RemoteException;

    RemoteObject newPoint(GeoPoint2 point) throws RemoteException;

    RemoteObject newPointZoom(GeoPoint2 point, float zoom) throws RemoteException;

    RemoteObject newBounds(BoundingBox bounds, int padding) throws RemoteException;

    RemoteObject newBounds(BoundingBox bounds, int width, int height, int padding) throws RemoteException;
}

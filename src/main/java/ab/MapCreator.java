/*
 * Declares the client view of the map service's creator: two init overloads and six factories that
 * return map, street view, camera-update and bitmap-descriptor delegates.
 */
package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ad.BitmapDescriptorFactoryDelegate;
import z.RemoteObject;

/**
 * The map service's creator (ICreator): sets the service up and makes its delegates. MapCreatorProxy
 * sends each call under its transaction code.
 */
public interface MapCreator extends IInterface {
    void init(RemoteObject binder) throws RemoteException;

    MapFragmentDelegate newMapFragmentDelegate(RemoteObject binder) throws RemoteException;

    /**
     * options may be null; the proxy then sends only a 0 flag in its place.
     */
    MapViewDelegate newMapViewDelegate(RemoteObject binder, com.google.android.gms.maps.GoogleMapOptions options) throws RemoteException;

    CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException;

    BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException;

    /**
     * Sent as code 6, while the two factories declared just above use 4 and 5, so declaration
     * order does not give the code.
     */
    void init(RemoteObject binder, int i) throws RemoteException;

    StreetViewPanoramaViewDelegate newStreetViewPanoramaViewDelegate(RemoteObject binder, com.google.android.gms.maps.StreetViewPanoramaOptions options) throws RemoteException;

    StreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(RemoteObject binder) throws RemoteException;
}

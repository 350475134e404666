package ab;

import android.os.IInterface;
import android.os.RemoteException;

import ad.FactoryDelegate;
import z.RemoteObject;

/**
 * The map service's creator (ICreator): sets the service up and makes its delegates. MainHandler
 * sends each call under its transaction code.
 */
public interface MapCreator extends IInterface {
    void init(RemoteObject binder) throws RemoteException;

    MapWrapperDelegate newMapWrapperDelegate(RemoteObject binder) throws RemoteException;

    MapOptionsDelegate newMapOptionsDelegate(RemoteObject binder, com.google.android.gms.maps.GoogleMapOptions options) throws RemoteException;

    PlaceEntry newPlaceEntry() throws RemoteException;

    FactoryDelegate newFactoryDelegate() throws RemoteException;

    void init(RemoteObject binder, int i) throws RemoteException;

    SetupCallback newSetupCallback(RemoteObject binder, com.google.android.gms.maps.StreetViewPanoramaOptions options) throws RemoteException;

    SetupDelegate newSetupDelegate(RemoteObject binder) throws RemoteException;
}

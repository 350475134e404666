/*
 * Turns each of the eleven camera-update calls into a synchronous transaction on one remote
 * binder. Every such method gets a token-only parcel from request(), appends its arguments, and
 * passes it to send() with a fixed code. send() transacts, rethrows any remote exception, wraps
 * the returned binder as a RemoteObject and recycles both parcels. Nullable Parcelables go through
 * writeOptional, so each argument layout matches what the stub reads.
 */
package ab;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import ac.CameraState;
import geometry.BoundingBox;
import geometry.GeoPoint2;
import z.RemoteObject;
import z.RemoteObjectStub;

/**
 * Sending side of ICameraUpdateFactoryDelegate. Each call writes the interface token and its
 * arguments in the order CameraUpdateFactoryDelegateStub reads them, and reads back the update's binder.
 */
final class CameraUpdateFactoryDelegateProxy implements CameraUpdateFactoryDelegate {
    /**
     * Must match the string the stub passes to enforceInterface, or the receiving side rejects
     * every call.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
    private final IBinder remote;

    CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        // Hands back the wrapped remote binder rather than this proxy, so passing the delegate on
        // forwards the original binder.
        return remote;
    }

    private static Parcel request() {
        Parcel data = Parcel.obtain();
        // The token comes first because the stub checks it before reading any argument. The caller
        // owns the returned parcel and must hand it to send(), which recycles it.
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** A 1 flag and the object, or a 0 flag alone for null. */
    private static void writeOptional(Parcel data, Parcelable value) {
        if (value != null) {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        } else {
            data.writeInt(0);
        }
    }

    /** Sends the request under the code, recycling both parcels, and returns the update. */
    private RemoteObject send(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that blocks until the reply is filled in.
            remote.transact(code, data, reply, 0);
            // Throws here when the stub recorded an exception, so no binder is read from a failed
            // reply.
            reply.readException();
            return RemoteObjectStub.toRemoteObject(reply.readStrongBinder());
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public RemoteObject zoomIn() throws RemoteException {
        return send(1, request());
    }

    @Override
    public RemoteObject zoomOut() throws RemoteException {
        return send(2, request());
    }

    @Override
    public RemoteObject scrollBy(float x, float y) throws RemoteException {
        Parcel data = request();
        // x goes before y, matching the stub's left-to-right reads of two floats.
        data.writeFloat(x);
        data.writeFloat(y);
        return send(3, data);
    }

    @Override
    public RemoteObject zoomTo(float zoom) throws RemoteException {
        Parcel data = request();
        data.writeFloat(zoom);
        return send(4, data);
    }

    @Override
    public RemoteObject zoomBy(float amount) throws RemoteException {
        Parcel data = request();
        data.writeFloat(amount);
        return send(5, data);
    }

    @Override
    public RemoteObject zoomBy(float amount, int x, int y) throws RemoteException {
        Parcel data = request();
        data.writeFloat(amount);
        data.writeInt(x);
        data.writeInt(y);
        return send(6, data);
    }

    @Override
    public RemoteObject newCameraState(CameraState cameraState) throws RemoteException {
        Parcel data = request();
        writeOptional(data, cameraState);
        return send(7, data);
    }

    @Override
    public RemoteObject newPoint(GeoPoint2 point) throws RemoteException {
        Parcel data = request();
        writeOptional(data, point);
        return send(8, data);
    }

    @Override
    public RemoteObject newPointZoom(GeoPoint2 point, float zoom) throws RemoteException {
        Parcel data = request();
        // The point's flag and bytes come before the zoom float, so the stub reads the float only
        // after decoding the point.
        writeOptional(data, point);
        data.writeFloat(zoom);
        return send(9, data);
    }

    @Override
    public RemoteObject newBounds(BoundingBox bounds, int padding) throws RemoteException {
        Parcel data = request();
        writeOptional(data, bounds);
        data.writeInt(padding);
        return send(10, data);
    }

    @Override
    public RemoteObject newBounds(BoundingBox bounds, int width, int height, int padding) throws RemoteException {
        Parcel data = request();
        writeOptional(data, bounds);
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        return send(11, data);
    }
}

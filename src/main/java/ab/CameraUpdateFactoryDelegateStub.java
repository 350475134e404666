/*
 * Receiving side of the camera update factory interface. onTransact decodes codes 1 through 11
 * into calls on the abstract factory methods and sends back the resulting update object as a
 * binder. toCameraUpdateFactoryDelegate goes the other way and turns a binder into a callable
 * CameraUpdateFactoryDelegate. Each case checks the interface token first and reads arguments in
 * the sender's write order. It then calls the method and writes a no-exception header followed by
 * the update's binder.
 */
package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import geometry.BoundingBox;
import geometry.BoundingBoxCreator;
import ac.CameraState;
import geometry.GeoPoint2;
import geometry.GeoPoint2Creator;
import z.RemoteObject;

public abstract class CameraUpdateFactoryDelegateStub extends Binder implements CameraUpdateFactoryDelegate {
    /**
     * Returns null for a null binder. Returns the local object when the binder carries one under
     * this descriptor that implements CameraUpdateFactoryDelegate. Otherwise returns a proxy that forwards the
     * calls.
     */
    public static CameraUpdateFactoryDelegate toCameraUpdateFactoryDelegate(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        // The instanceof check means a local object registered under this descriptor with another
        // type still gets a proxy.
        return (queryLocalInterface == null || !(queryLocalInterface instanceof CameraUpdateFactoryDelegate)) ? new CameraUpdateFactoryDelegateProxy(iBinder) : (CameraUpdateFactoryDelegate) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        RemoteObject update;
        // The codes are the wire contract with the proxy. Renumbering them, or reordering reads on
        // one side only, misroutes or misreads every call that uses them.
        switch (code) {
            case 1:
                // enforceInterface throws SecurityException when the parcel's interface token
                // differs, before any argument is read.
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                update = zoomIn();
                reply.writeNoException();
                // A null update becomes a null binder, not an exception. The caller must call
                // readException before readStrongBinder to match this order.
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                update = zoomOut();
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 3:
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                // Java evaluates arguments left to right, so the first float read becomes the
                // first parameter. A sender writing 10f then 20f gets scrollBy(10f, 20f).
                update = scrollBy(data.readFloat(), data.readFloat());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 4:
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                update = zoomTo(data.readFloat());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 5:
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                update = zoomBy(data.readFloat());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 6:
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                // This reads one float and then two ints in that order, so the sender must write
                // the float first and the two ints after it.
                update = zoomBy(data.readFloat(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 7:
                CameraState cameraState;
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                // Presence flag: nonzero means a CameraState parcelable follows. Zero means null,
                // and no further bytes are consumed for it.
                if (data.readInt() != 0) {
                    cameraState = CameraState.CREATOR.fromParcel(data);
                } else {
                    cameraState = null;
                }
                update = newCameraState(cameraState);
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 8:
                GeoPoint2 point;
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                if (data.readInt() != 0) {
                    point = GeoPoint2Creator.fromParcel(data);
                } else {
                    point = null;
                }
                update = newPoint(point);
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 9:
                GeoPoint2 zoomPoint;
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                if (data.readInt() != 0) {
                    zoomPoint = GeoPoint2Creator.fromParcel(data);
                } else {
                    zoomPoint = null;
                }
                // The optional point is read before the float. For a null point, the float sits
                // right after the zero flag.
                update = newPointZoom(zoomPoint, data.readFloat());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 10:
                BoundingBox bounds;
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                if (data.readInt() != 0) {
                    bounds = BoundingBoxCreator.fromParcel(data);
                } else {
                    bounds = null;
                }
                // The bounds flag and data come first, then one int. The int is still read when
                // bounds is null.
                update = newBounds(bounds, data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            case 11:
                BoundingBox sizedBounds;
                data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                if (data.readInt() != 0) {
                    sizedBounds = BoundingBoxCreator.fromParcel(data);
                } else {
                    sizedBounds = null;
                }
                // Three ints follow the bounds and are passed to newBounds in the order they were
                // written.
                update = newBounds(sizedBounds, data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeStrongBinder(update != null ? update.asBinder() : null);
                return true;
            // Answers descriptor queries such as IBinder.getInterfaceDescriptor made from the
            // other side.
            case IBinder.INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
                return true;
            default:
                // Unlisted codes go to Binder.onTransact, which handles the framework's own codes
                // and returns false for unknown ones.
                return super.onTransact(code, data, reply, flags);
        }
    }
}

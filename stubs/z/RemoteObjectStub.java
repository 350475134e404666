package z;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' dynamic object stub: the binder side of a RemoteObject, and the
 * conversion of a received IBinder back into one.
 */
public abstract class RemoteObjectStub extends Binder implements RemoteObject {

    static final String DESCRIPTOR = "z.RemoteObject";

    protected RemoteObjectStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The local object behind the binder, or a handle that only carries the binder. */
    public static RemoteObject toRemoteObject(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) return (RemoteObject) local;
        return () -> binder;
    }
}

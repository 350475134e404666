package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of MapViewDelegate, and the conversion of a received binder back into one.
 */
public abstract class MapViewDelegateStub extends Binder implements MapViewDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapViewDelegate";

    protected MapViewDelegateStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Null for a null binder, the local object when the binder holds one, else a handle on the
     * binder.
     */
    public static MapViewDelegate toMapViewDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MapViewDelegate ? (MapViewDelegate) local : () -> binder;
    }
}

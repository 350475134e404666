package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of MapFragmentDelegate, and the conversion of a received binder back into one.
 */
public abstract class MapFragmentDelegateStub extends Binder implements MapFragmentDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapFragmentDelegate";

    protected MapFragmentDelegateStub() {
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
    public static MapFragmentDelegate toMapFragmentDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MapFragmentDelegate ? (MapFragmentDelegate) local : () -> binder;
    }
}

package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of MapOptionsDelegate, and the conversion of a received binder back into one.
 */
public abstract class MapOptionsDelegateStub extends Binder implements MapOptionsDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapViewDelegate";

    protected MapOptionsDelegateStub() {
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
    public static MapOptionsDelegate toMapOptionsDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MapOptionsDelegate ? (MapOptionsDelegate) local : () -> binder;
    }
}

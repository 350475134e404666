package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of MapDelegate, and the conversion of a received binder back into one.
 */
public abstract class MapDelegateStub extends Binder implements MapDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    protected MapDelegateStub() {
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
    public static MapDelegate toMapDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MapDelegate ? (MapDelegate) local : () -> binder;
    }
}

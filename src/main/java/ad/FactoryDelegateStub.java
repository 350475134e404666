package ad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of FactoryDelegate, and the conversion of a received binder back into one.
 */
public abstract class FactoryDelegateStub extends Binder implements FactoryDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";

    protected FactoryDelegateStub() {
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
    public static FactoryDelegate toFactoryDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof FactoryDelegate ? (FactoryDelegate) local : () -> binder;
    }
}

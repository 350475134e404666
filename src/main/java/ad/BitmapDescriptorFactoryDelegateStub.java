package ad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of BitmapDescriptorFactoryDelegate, and the conversion of a received binder back into one.
 */
public abstract class BitmapDescriptorFactoryDelegateStub extends Binder implements BitmapDescriptorFactoryDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";

    protected BitmapDescriptorFactoryDelegateStub() {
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
    public static BitmapDescriptorFactoryDelegate toBitmapDescriptorFactoryDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof BitmapDescriptorFactoryDelegate ? (BitmapDescriptorFactoryDelegate) local : () -> binder;
    }
}

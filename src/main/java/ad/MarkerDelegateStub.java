package ad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of MarkerDelegate, and the conversion of a received binder back into one.
 */
public abstract class MarkerDelegateStub extends Binder implements MarkerDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    protected MarkerDelegateStub() {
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
    public static MarkerDelegate toMarkerDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof MarkerDelegate ? (MarkerDelegate) local : () -> binder;
    }
}

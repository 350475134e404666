package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of SetupCallback, and the conversion of a received binder back into one.
 */
public abstract class PurchaseCallback extends Binder implements SetupCallback {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate";

    protected PurchaseCallback() {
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
    public static SetupCallback toSetupCallback(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof SetupCallback ? (SetupCallback) local : () -> binder;
    }
}

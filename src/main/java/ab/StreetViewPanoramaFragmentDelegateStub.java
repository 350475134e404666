package ab;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of StreetViewPanoramaFragmentDelegate, and the conversion of a received binder back into one.
 */
public abstract class StreetViewPanoramaFragmentDelegateStub extends Binder implements StreetViewPanoramaFragmentDelegate {
    static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate";

    protected StreetViewPanoramaFragmentDelegateStub() {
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
    public static StreetViewPanoramaFragmentDelegate toStreetViewPanoramaFragmentDelegate(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof StreetViewPanoramaFragmentDelegate ? (StreetViewPanoramaFragmentDelegate) local : () -> binder;
    }
}

package ab;

import android.os.IInterface;

/**
 * A map fragment made by the map service's creator. No member of it is called here beyond its binder.
 */
public interface MapFragmentDelegate extends IInterface {
}

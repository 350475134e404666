package ad;

import android.os.IInterface;

/**
 * A map marker held by the map service. No member of it is called here beyond its binder.
 */
public interface MarkerDelegate extends IInterface {
}

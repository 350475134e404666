package ab;

import android.os.IInterface;

/**
 * A map view made by the map service's creator from map options. No member of it is called here beyond its binder.
 */
public interface MapViewDelegate extends IInterface {
}

package ab;

import android.os.IInterface;

/**
 * The map the map service hands to a map-ready callback. No member of it is called here beyond its binder.
 */
public interface MapDelegate extends IInterface {
}

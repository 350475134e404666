package ab;

import android.os.IInterface;

/**
 * A street view fragment made by the map service's creator. No member of it is called here beyond its binder.
 */
public interface StreetViewPanoramaFragmentDelegate extends IInterface {
}

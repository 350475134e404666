package ab;

import android.os.IInterface;

/**
 * A street view made by the map service's creator from panorama options. No member of it is called here beyond its binder.
 */
public interface StreetViewPanoramaViewDelegate extends IInterface {
}

package ad;

import android.os.IInterface;

/**
 * The map service's factory of marker images. No member of it is called here beyond its binder.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}

package x;

import android.os.Parcelable;

/**
 * A record that crosses a Parcel as one bounded block of numbered fields (see ParcelWriter).
 */
public interface ParcelModel extends Parcelable {
}

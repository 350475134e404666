package x;

import android.os.Parcel;

/**
 * Thrown when a parcel block is malformed or a read runs past its end.
 */
public class ParcelParseException extends RuntimeException {

    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}

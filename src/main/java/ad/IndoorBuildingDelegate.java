package ad;

import android.os.IInterface;

/**
 * An indoor building the map shows. No member of it is called here beyond its binder.
 */
public interface IndoorBuildingDelegate extends IInterface {
}

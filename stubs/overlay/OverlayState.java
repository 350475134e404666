package overlay;

import android.content.Context;

import com.google.android.gms.internal.dh;
import com.google.android.gms.internal.dj;

/**
 * Stand-in for the ads SDK's overlay state: keeps what OverlayFactory hands over.
 */
final class OverlayState {

    final Context context;
    final Object first;
    final Object second;
    final dj options;
    final dh tracker;

    OverlayState(Context context, Object first, Object second, dj options, dh tracker) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.options = options;
        this.tracker = tracker;
    }
}

package overlay;

import android.content.Context;

import com.google.android.gms.internal.OverlayTracker;
import com.google.android.gms.internal.OverlayOptions;

/**
 * Stand-in for the ads SDK's overlay state: keeps what OverlayFactory hands over.
 */
final class OverlayState {

    final Context context;
    final Object first;
    final Object second;
    final OverlayOptions options;
    final OverlayTracker tracker;

    OverlayState(Context context, Object first, Object second, OverlayOptions options, OverlayTracker tracker) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.options = options;
        this.tracker = tracker;
    }
}

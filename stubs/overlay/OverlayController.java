package overlay;

import android.content.Context;

/**
 * Stand-in for the ads SDK's overlay: keeps its context and state (an ad overlay is not rebuilt).
 */
final class OverlayController implements Overlay {

    final Context context;
    final OverlayState state;

    OverlayController(Context context, OverlayState state) {
        this.context = context;
        this.state = state;
    }
}

package overlay;

import android.content.Context;

import com.google.android.gms.internal.dh;
import com.google.android.gms.internal.dj;
import com.google.android.gms.internal.qt;

/**
 * Stand-in for the ads SDK's overlay factory interface that OverlayFactory implements.
 */
public interface OverlayCreator {

    Overlay createOverlay(Context context, qt webView, dj options, dh tracker);
}

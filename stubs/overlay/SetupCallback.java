package overlay;

import android.content.Context;

import com.google.android.gms.internal.dh;
import com.google.android.gms.internal.dj;
import com.google.android.gms.internal.qt;

/**
 * Stand-in for the ads SDK's overlay factory interface that OverlayFactory implements; not the
 * maps SetupCallback.
 */
public interface SetupCallback {

    Overlay createOverlay(Context context, qt webView, dj options, dh tracker);
}

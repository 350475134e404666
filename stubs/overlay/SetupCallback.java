package overlay;

import android.content.Context;

import com.google.android.gms.internal.OverlayTracker;
import com.google.android.gms.internal.OverlayOptions;
import com.google.android.gms.internal.AdWebView;

/**
 * Stand-in for the ads SDK's overlay factory interface that OverlayFactory implements; not the
 * maps SetupCallback.
 */
public interface SetupCallback {

    Overlay createOverlay(Context context, AdWebView webView, OverlayOptions options, OverlayTracker tracker);
}

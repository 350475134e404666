package overlay;

import android.content.Context;

import com.google.android.gms.internal.OverlayTracker;
import com.google.android.gms.internal.OverlayOptions;
import com.google.android.gms.internal.AdWebView;

/**
 * Stand-in for the ads SDK's overlay factory interface that OverlayFactory implements.
 */
public interface OverlayCreator {

    Overlay createOverlay(Context context, AdWebView webView, OverlayOptions options, OverlayTracker tracker);
}

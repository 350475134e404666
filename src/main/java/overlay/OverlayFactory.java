package overlay;

import android.content.Context;

import com.google.android.gms.internal.OverlayTracker;
import com.google.android.gms.internal.OverlayOptions;
import com.google.android.gms.internal.AdWebView;
import com.google.android.gms.internal.PlatformVersion;

public final class OverlayFactory
    implements OverlayCreator
{

    public OverlayFactory()
    {
    }

    @Override
    public final Overlay createOverlay(Context context, AdWebView webView, OverlayOptions options, OverlayTracker tracker)
    {
        // When PlatformVersion.isAtLeastIceCreamSandwich() is false no overlay is built and callers receive null, so they must handle a
        // null Overlay.
        if(!PlatformVersion.isAtLeastIceCreamSandwich())
            return null;
        else
            return new OverlayController(context, new OverlayState(context, webView.n(), webView.t(), options, tracker));
    }
}

package overlay;

import android.content.Context;

import com.google.android.gms.internal.dh;
import com.google.android.gms.internal.dj;
import com.google.android.gms.internal.qt;
import com.google.android.gms.internal.vb;

public final class OverlayFactory
    implements OverlayCreator
{

    public OverlayFactory()
    {
    }

    @Override
    public final Overlay createOverlay(Context context, qt webView, dj options, dh tracker)
    {
        // When vb.c() is false no overlay is built and callers receive null, so they must handle a
        // null Overlay.
        if(!vb.c())
            return null;
        else
            return new OverlayController(context, new OverlayState(context, webView.n(), webView.t(), options, tracker));
    }
}

package app.adrequest;

import java.lang.ref.WeakReference;

/**
 * Holds the callback weakly so a pending response does not keep it alive. If it has been
 * collected, the response is silently dropped.
 */
public final class WeakResponseCallback extends AdResponseListenerStub
{

    private final WeakReference callbackRef;

    public WeakResponseCallback(AdResponseCallback adresponsecallback)
    {
        callbackRef = new WeakReference(adresponsecallback);
    }

    @Override
    public final void onAdResponse(AdResponseParcel adresponseparcel)
    {
        AdResponseCallback adresponsecallback = (AdResponseCallback)callbackRef.get();
        if(adresponsecallback != null)
            adresponsecallback.onAdResponse(adresponseparcel);
    }
}

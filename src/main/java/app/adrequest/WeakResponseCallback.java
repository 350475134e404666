/*
 * Forwards each ad response to a callback that this object holds only through a weak reference.
 * Once that callback has been collected, responses are silently dropped.
 */
package app.adrequest;

import java.lang.ref.WeakReference;

public final class WeakResponseCallback extends AdResponseListenerStub
{

    private final WeakReference<AdResponseCallback> callbackRef;

    public WeakResponseCallback(AdResponseCallback callback)
    {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void onAdResponse(AdResponseParcel response)
    {
        AdResponseCallback callback = callbackRef.get();
        if(callback != null)
            callback.onAdResponse(response);
    }
}

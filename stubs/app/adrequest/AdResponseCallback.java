package app.adrequest;

/**
 * Stand-in for the ads SDK's in-process response callback that WeakResponseCallback holds.
 */
public interface AdResponseCallback {

    void onAdResponse(AdResponseParcel response);
}

package app.adrequest;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's response listener interface: receives the response of a request
 * that AdRequestService.requestAd passed on.
 */
public interface AdResponseListener extends IInterface {

    void onAdResponse(AdResponseParcel response) throws RemoteException;
}

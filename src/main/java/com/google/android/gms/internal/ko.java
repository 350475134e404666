package com.google.android.gms.internal;

import android.os.RemoteException;

/**
 * An in-app purchase as the purchase flow sees it: the product it is for, and where the store's
 * response code for it is recorded.
 */
public interface ko {
    /** The product id. */
    String a() throws RemoteException;

    /** Records the store's response code for this purchase. */
    void b(int responseCode) throws RemoteException;
}

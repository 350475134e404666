package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' availability check (Play services are not served here):
 * isGooglePlayServicesAvailable(Context) answers the status in status, 0 (available) unless a
 * test sets another.
 */
public final class GooglePlayServicesUtil {

    public static int status = 0;

    private GooglePlayServicesUtil() {}

    public static int isGooglePlayServicesAvailable(Context context) {
        return status;
    }
}

package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' availability check (Play services are not served here): a(Context)
 * answers the status in status, 0 (available) unless a test sets another.
 */
public final class e_2 {

    public static int status = 0;

    private e_2() {}

    public static int a(Context context) {
        return status;
    }
}

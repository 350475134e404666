package com.google.android.gms.internal;

import android.os.Build;

/**
 * Stand-in for the ads SDK's platform version checks: c() tells whether the platform is recent
 * enough for ad overlays.
 */
public final class vb {

    private vb() {}

    public static boolean c() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}

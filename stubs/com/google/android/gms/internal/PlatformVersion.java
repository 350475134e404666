package com.google.android.gms.internal;

import android.os.Build;

/**
 * Stand-in for the ads SDK's platform version checks: isAtLeastIceCreamSandwich() tells whether the platform is recent
 * enough for ad overlays.
 */
public final class PlatformVersion {

    private PlatformVersion() {}

    public static boolean isAtLeastIceCreamSandwich() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}

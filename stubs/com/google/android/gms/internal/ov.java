package com.google.android.gms.internal;

import java.util.UUID;

/**
 * Stand-in for the ads SDK's utility object (the ads SDK is not served here): here only the
 * payload generator that the purchase flow calls.
 */
public final class ov {

    /** A new developer payload, unique for each purchase. */
    public static String b() {
        return UUID.randomUUID().toString();
    }
}

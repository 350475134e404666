package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads client's shared instance; a() gives it, made on first use.
 */
public final class r_2 {

    private static r_2 instance;

    private r_2() {}

    public static synchronized r_2 a() {
        if (instance == null) instance = new r_2();
        return instance;
    }
}

package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads client's shared instance; getInstance() gives it, made on first use.
 */
public final class SharedAdClient {

    private static SharedAdClient instance;

    private SharedAdClient() {}

    public static synchronized SharedAdClient getInstance() {
        if (instance == null) instance = new SharedAdClient();
        return instance;
    }
}

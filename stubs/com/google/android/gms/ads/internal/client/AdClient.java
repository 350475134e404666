package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's ad client that an AdOverlayInfo carries (no member is called).
 */
public interface AdClient {
}

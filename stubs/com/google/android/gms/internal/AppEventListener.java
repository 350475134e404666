package com.google.android.gms.internal;

/**
 * Stand-in for the ads SDK's app event listener that an AdOverlayInfo carries (no member is called).
 */
public interface AppEventListener {
}

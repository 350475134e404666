package com.google.android.gms.internal;

/**
 * Stand-in for the ads SDK's overlay holder that an AdOverlayInfo carries (no member is called).
 */
public interface OverlayHolder {
}

package com.google.android.gms.internal;

/**
 * Stand-in for the ads SDK's overlay tracker handed to OverlayFactory (no member is called).
 */
public interface OverlayTracker {
}

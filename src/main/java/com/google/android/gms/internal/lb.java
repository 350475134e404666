package com.google.android.gms.internal;

import android.content.Intent;

/**
 * The result of an in-app purchase, handed to the app's purchase listener.
 */
public abstract class lb {
    /** Whether the purchase was verified. */
    public abstract boolean a();

    /** The product id. */
    public abstract String b();

    /** The store's result intent. */
    public abstract Intent c();

    /** The activity result code. */
    public abstract int d();

    /** Finishes the purchase: consumes it at the store when it succeeded. */
    public abstract void e();
}

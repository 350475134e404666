/*
 * Keeps the ko value given to its constructor in a private final field.
 */
package com.google.android.gms.internal;

public final class ll {
    private final ko a;

    public ll(ko value) {
        this.a = value;
    }
}

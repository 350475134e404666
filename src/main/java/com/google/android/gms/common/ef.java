package com.google.android.gms.common;

final class ef extends fk {
    ef(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

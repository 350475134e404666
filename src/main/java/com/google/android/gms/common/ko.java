package com.google.android.gms.common;

final class ko extends fk {
    ko(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

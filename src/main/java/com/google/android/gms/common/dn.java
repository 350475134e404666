package com.google.android.gms.common;

final class dn extends fk {
    dn(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

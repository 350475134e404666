package com.google.android.gms.common;

final class gf extends fk {
    gf(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

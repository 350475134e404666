package com.google.android.gms.common;

final class hx extends fk {
    hx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

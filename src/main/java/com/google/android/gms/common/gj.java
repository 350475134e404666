package com.google.android.gms.common;

final class gj extends fk {
    gj(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

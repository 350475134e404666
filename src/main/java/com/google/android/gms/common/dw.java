package com.google.android.gms.common;

final class dw extends fk {
    dw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

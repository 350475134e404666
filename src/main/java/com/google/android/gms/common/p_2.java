package com.google.android.gms.common;

final class p_2 extends fk {
    p_2(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

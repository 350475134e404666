package com.google.android.gms.common;

final class u_2 extends fk {
    u_2(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class o_2 extends fk {
    o_2(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

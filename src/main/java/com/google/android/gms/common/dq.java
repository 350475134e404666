package com.google.android.gms.common;

final class dq extends fk {
    dq(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

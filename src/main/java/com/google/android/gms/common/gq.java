package com.google.android.gms.common;

final class gq extends fk {
    gq(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

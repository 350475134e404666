package com.google.android.gms.common;

final class gk extends fk {
    gk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

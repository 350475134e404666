package com.google.android.gms.common;

final class hs extends fk {

    hs(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

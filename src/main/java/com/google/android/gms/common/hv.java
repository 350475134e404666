package com.google.android.gms.common;

final class hv extends fk {
    hv(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

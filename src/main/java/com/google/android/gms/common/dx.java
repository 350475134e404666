package com.google.android.gms.common;

final class dx extends fk {
    dx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

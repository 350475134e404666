package com.google.android.gms.common;

final class fy extends fk {
    fy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

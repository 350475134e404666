package com.google.android.gms.common;

final class hy extends fk {
    hy(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class iz extends fk {
    iz(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

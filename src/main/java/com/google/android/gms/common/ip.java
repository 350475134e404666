package com.google.android.gms.common;

final class ip extends fk {
    ip(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class ja extends fk {
    ja(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

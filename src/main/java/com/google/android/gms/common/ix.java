package com.google.android.gms.common;

final class ix extends fk {
    ix(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

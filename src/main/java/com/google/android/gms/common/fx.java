package com.google.android.gms.common;

final class fx extends fk {
    fx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

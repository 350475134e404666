package com.google.android.gms.common;

final class is extends fk {
    is(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

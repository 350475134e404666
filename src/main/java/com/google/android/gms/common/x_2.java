package com.google.android.gms.common;

final class x_2 extends fk {
    x_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

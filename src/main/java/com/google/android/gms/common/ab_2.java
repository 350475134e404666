package com.google.android.gms.common;

final class ab_2 extends fk {
    ab_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

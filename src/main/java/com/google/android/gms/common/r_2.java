package com.google.android.gms.common;

final class r_2 extends fk {
    r_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class s_2 extends fk {
    s_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

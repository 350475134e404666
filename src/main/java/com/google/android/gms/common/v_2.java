package com.google.android.gms.common;

final class v_2 extends fk {
    v_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

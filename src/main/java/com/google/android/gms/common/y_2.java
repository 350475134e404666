package com.google.android.gms.common;

final class y_2 extends fk {
    y_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

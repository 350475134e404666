package com.google.android.gms.common;

final class ir extends fk {
    ir(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class jc extends fk {
    jc(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

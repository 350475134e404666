package com.google.android.gms.common;

final class kk extends fk {
    kk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

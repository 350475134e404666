package com.google.android.gms.common;

final class kh extends fk {
    kh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

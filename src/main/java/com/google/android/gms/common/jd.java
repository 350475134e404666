package com.google.android.gms.common;

final class jd extends fk {
    jd(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

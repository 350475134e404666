package com.google.android.gms.common;

final class dr extends fk {
    dr(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

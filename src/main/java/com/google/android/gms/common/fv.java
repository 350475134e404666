package com.google.android.gms.common;

final class fv extends fk {
    fv(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

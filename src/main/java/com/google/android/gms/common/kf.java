package com.google.android.gms.common;

final class kf extends fk {
    kf(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

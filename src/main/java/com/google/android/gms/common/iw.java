package com.google.android.gms.common;

final class iw extends fk {
    iw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

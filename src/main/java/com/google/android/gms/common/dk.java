package com.google.android.gms.common;

final class dk extends fk {
    dk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

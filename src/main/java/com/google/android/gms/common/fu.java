package com.google.android.gms.common;

final class fu extends fk {
    fu(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

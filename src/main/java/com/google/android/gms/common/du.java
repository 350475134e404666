package com.google.android.gms.common;

final class du extends fk {
    du(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class dt extends fk {
    dt(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

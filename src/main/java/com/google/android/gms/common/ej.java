package com.google.android.gms.common;

final class ej extends fk {
    ej(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

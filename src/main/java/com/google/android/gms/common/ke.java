package com.google.android.gms.common;

final class ke extends fk {
    ke(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

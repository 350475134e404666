package com.google.android.gms.common;

final class kn extends fk {
    kn(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class aa_2 extends fk {
    aa_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class ec extends fk {
    ec(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

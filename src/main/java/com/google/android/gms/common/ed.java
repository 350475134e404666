package com.google.android.gms.common;

final class ed extends fk {
    ed(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

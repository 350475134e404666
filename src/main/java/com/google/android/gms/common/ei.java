package com.google.android.gms.common;

final class ei extends fk {
    ei(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

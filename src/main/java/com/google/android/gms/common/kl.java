package com.google.android.gms.common;

final class kl extends fk {
    kl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

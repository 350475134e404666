package com.google.android.gms.common;

final class gc extends fk {
    gc(byte[] bytesConfig) {
        super(bytesConfig);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

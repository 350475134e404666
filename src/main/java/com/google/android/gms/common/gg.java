package com.google.android.gms.common;

final class gg extends fk {
    gg(byte[] bytesConfig) {
        super(bytesConfig);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

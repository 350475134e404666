package com.google.android.gms.common;

final class gd extends fk {
    gd(byte[] bytesConfig) {
        super(bytesConfig);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class eg extends fk {
    eg(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class ki extends fk {
    ki(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

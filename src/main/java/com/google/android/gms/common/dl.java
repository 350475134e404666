package com.google.android.gms.common;

final class dl extends fk {
    dl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

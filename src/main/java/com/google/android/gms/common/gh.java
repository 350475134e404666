package com.google.android.gms.common;

final class gh extends fk {
    gh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

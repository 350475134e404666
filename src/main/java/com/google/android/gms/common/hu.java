package com.google.android.gms.common;

final class hu extends fk {
    hu(byte[] value) {
        super(value);
    }
    
    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

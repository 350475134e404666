package com.google.android.gms.common;

final class CertHashVariantA extends fk {
    CertHashVariantA(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

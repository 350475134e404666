package com.google.android.gms.common;

final class CertHashVariantB extends fk {
    CertHashVariantB(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

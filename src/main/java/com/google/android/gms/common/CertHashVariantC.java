package com.google.android.gms.common;

final class CertHashVariantC extends fk {

    CertHashVariantC(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return j_2.a("");
    }
}

package com.google.android.gms.common;

final class CertHashVariantC extends fk {

    CertHashVariantC(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] b() {
        return CertificateHash.encodeLatin1("");
    }
}

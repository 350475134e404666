/*
 * Certificate hash entry whose encodedBytes override returns its own fixed Latin-1 encoded
 * constant.
 */
package com.google.android.gms.common;

final class CertHashVariantB extends CertificateHashEntry {
    CertHashVariantB(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

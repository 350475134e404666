/*
 * Certificate hash entry that overrides encodedBytes to return a fixed Latin-1 encoded constant.
 */
package com.google.android.gms.common;

final class CertHashVariantA extends CertificateHashEntry {
    CertHashVariantA(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

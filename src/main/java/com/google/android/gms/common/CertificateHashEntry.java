package com.google.android.gms.common;

/**
 * A certificate hash whose encoded bytes come from the entry's own encodedBytes().
 */
abstract class CertificateHashEntry extends CertificateHash {
    CertificateHashEntry(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] encodedBytes();

    @Override
    final byte[] getEncodedCert() {
        return encodedBytes();
    }
}

/*
 * Certificate hash entry; getEncodedCert returns its constant string passed through
 * CertificateHash.encodeLatin1.
 */
package com.google.android.gms.common;

final class hx extends CertificateHashEntry {
    hx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

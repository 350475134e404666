/*
 * Certificate hash entry; each getEncodedCert call returns its constant string through
 * CertificateHash.encodeLatin1.
 */
package com.google.android.gms.common;

final class ab_2 extends CertificateHashEntry {
    ab_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

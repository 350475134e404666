/*
 * Certificate hash entry; each getEncodedCert call returns its constant string through
 * CertificateHash.encodeLatin1.
 */
package com.google.android.gms.common;

final class r_2 extends CertificateHashEntry {
    r_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

/*
 * Certificate hash entry; each getEncodedCert call returns its constant string through
 * CertificateHash.encodeLatin1.
 */
package com.google.android.gms.common;

final class aa_2 extends CertificateHashEntry {
    aa_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

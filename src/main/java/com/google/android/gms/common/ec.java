/*
 * A CertificateHashEntry that stores the given hash and returns encodeLatin1 of a fixed literal as
 * its encoded bytes.
 */
package com.google.android.gms.common;

final class ec extends CertificateHashEntry {
    ec(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

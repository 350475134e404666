/*
 * Certificate hash entry: passes constructor data to CertificateHashEntry, and encodedBytes
 * returns CertificateHash.encodeLatin1 of a constant string.
 */
package com.google.android.gms.common;

final class kf extends CertificateHashEntry {
    kf(byte[] data) {
        super(data);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

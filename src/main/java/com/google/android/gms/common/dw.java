/*
 * Keeps constructor bytes in the base entry; encodedBytes returns a literal's Latin-1 encoding.
 */
package com.google.android.gms.common;

final class dw extends CertificateHashEntry {
    dw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

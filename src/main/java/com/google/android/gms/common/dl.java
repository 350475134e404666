/*
 * Passes constructor bytes to the base entry and encodes a fixed literal as Latin-1.
 */
package com.google.android.gms.common;

final class dl extends CertificateHashEntry {
    dl(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

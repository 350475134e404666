/*
 * Passes its payload to CertificateHashEntry and overrides encodedBytes to return encodeLatin1 of
 * a constant string.
 */
package com.google.android.gms.common;

final class p_2 extends CertificateHashEntry {
    p_2(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

/*
 * Entry subclass that hands its payload to CertificateHashEntry; encodedBytes returns encodeLatin1
 * of a constant string.
 */
package com.google.android.gms.common;

final class u_2 extends CertificateHashEntry {
    u_2(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

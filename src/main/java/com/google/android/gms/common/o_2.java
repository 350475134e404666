/*
 * Subclass of CertificateHashEntry whose payload goes to the superclass and whose encodedBytes
 * encodes one constant string.
 */
package com.google.android.gms.common;

final class o_2 extends CertificateHashEntry {
    o_2(byte[] payload) {
        super(payload);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

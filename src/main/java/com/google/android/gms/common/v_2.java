/*
 * A CertificateHashEntry subclass whose encodedBytes returns the Latin-1 encoding of a fixed
 * constant.
 */
package com.google.android.gms.common;

final class v_2 extends CertificateHashEntry {
    v_2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

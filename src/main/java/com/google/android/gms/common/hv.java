/*
 * Like hu, hands its bytes to CertificateHashEntry and overrides encodedBytes with a fixed Latin-1
 * constant.
 */
package com.google.android.gms.common;

final class hv extends CertificateHashEntry {
    hv(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

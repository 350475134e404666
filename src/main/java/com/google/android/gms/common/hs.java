/*
 * Passes its bytes to CertificateHashEntry and overrides encodedBytes to return a fixed Latin-1
 * encoded constant.
 */
package com.google.android.gms.common;

final class hs extends CertificateHashEntry {

    hs(byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

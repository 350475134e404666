/*
 * Certificate hash entry that hands constructor bytes to the superclass and returns a fixed
 * Latin-1 encoding as its encoded bytes.
 */
package com.google.android.gms.common;

final class gg extends CertificateHashEntry {
    gg(byte[] bytesConfig) {
        super(bytesConfig);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

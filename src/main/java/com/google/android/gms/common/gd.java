/*
 * Certificate hash entry that forwards its constructor bytes upward and returns a fixed Latin-1
 * encoded string from encodedBytes.
 */
package com.google.android.gms.common;

final class gd extends CertificateHashEntry {
    gd(byte[] bytesConfig) {
        super(bytesConfig);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

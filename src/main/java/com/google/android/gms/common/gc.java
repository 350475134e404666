/*
 * Certificate hash entry that passes its constructor bytes to the superclass and reports a fixed
 * Latin-1 encoded string as its encoded bytes.
 */
package com.google.android.gms.common;

final class gc extends CertificateHashEntry {
    gc(byte[] bytesConfig) {
        super(bytesConfig);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

/*
 * Certificate hash entry whose encoded bytes come from a fixed Latin-1 literal.
 */
package com.google.android.gms.common;

final class dk extends CertificateHashEntry {
    dk(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

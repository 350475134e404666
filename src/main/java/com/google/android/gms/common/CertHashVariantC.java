/*
 * Certificate hash entry built from given bytes; encodedBytes returns a fixed Latin-1 encoded
 * constant.
 */
package com.google.android.gms.common;

final class CertHashVariantC extends CertificateHashEntry {

    CertHashVariantC(byte[] hash) {
        super(hash);
    }

    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

/*
 * Certificate hash entry that forwards its constructor bytes to the superclass and returns a fixed
 * Latin-1 constant from encodedBytes.
 */
package com.google.android.gms.common;

final class hu extends CertificateHashEntry {
    hu(byte[] value) {
        super(value);
    }
    
    @Override
    protected final byte[] encodedBytes() {
        return CertificateHash.encodeLatin1("");
    }
}

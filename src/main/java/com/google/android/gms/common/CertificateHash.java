/*
 * Base for certificate hashes: the constructor checks the input array and caches its array hash,
 * while equals compares the bytes each subclass returns from getEncodedCert.
 */
package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class CertificateHash {

    private int hash;

    protected CertificateHash(byte[] hash) {
        // Any length other than 25 throws here, so every instance was built from exactly 25 bytes.
        com.google.android.gms.common.internal.Preconditions.checkArgument(hash.length == 25, "cert hash data has incorrect length");
        this.hash = Arrays.hashCode(hash);
    }

    protected static byte[] encodeLatin1(String latin) {
        try {
            return latin.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException unsupEnc) {
            // Every Java platform must support ISO-8859-1, so this only turns the checked
            // exception into an error.
            throw new AssertionError(unsupEnc);
        }
    }

    abstract byte[] getEncodedCert();

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof CertificateHash)) {
            return false;
        }
        CertificateHash cert = (CertificateHash) other;
        return Arrays.equals(getEncodedCert(), cert.getEncodedCert());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}

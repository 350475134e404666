package com.google.android.gms.common;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class j_2 {

    private int hash;

    protected j_2(byte[] hash) {
        boolean conditionResult;
        if (hash.length == 25) {
            conditionResult = true;
        } else {
            conditionResult = false;
        }

        com.google.android.gms.common.internal.br.b(conditionResult, "cert hash data has incorrect length");
        this.hash = Arrays.hashCode(hash);
    }

    protected static byte[] a(String latin) {
        try {
            return latin.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException unsupEnc) {
            throw new AssertionError(unsupEnc);
        }
    }

    abstract byte[] getEncodedCert();

    @Override
    public boolean equals(Object other) {
        boolean objectsEquals;
        j_2 cert;
        if (other == null || !(other instanceof j_2)) {
            objectsEquals = false;
        } else {
            cert = (j_2) other;
            objectsEquals = Arrays.equals(getEncodedCert(), cert.getEncodedCert());
        }

        return objectsEquals;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}

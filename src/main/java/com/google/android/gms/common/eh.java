package com.google.android.gms.common;

/**
 * Holds a two-element CertificateHash array, filled once during class initialization with two
 * entries built from encoded literals.
 */
final class eh {
    static final CertificateHash[] certificates;

    static {
        ei first = new ei(CertificateHash.encodeLatin1(""));
        ej second = new ej(CertificateHash.encodeLatin1(""));
        certificates = new CertificateHash[]{first, second};
    }
}

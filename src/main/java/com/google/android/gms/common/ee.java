/*
 * Holds a two-element CertificateHash array, filled once during class initialization with two
 * entries built from encoded literals.
 */
package com.google.android.gms.common;

final class ee {
    static final CertificateHash[] certificates;

    static {
        ef first = new ef(CertificateHash.encodeLatin1(""));
        eg second = new eg(CertificateHash.encodeLatin1(""));
        certificates = new CertificateHash[]{first, second};
    }
}

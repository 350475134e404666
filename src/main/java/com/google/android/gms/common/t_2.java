/*
 * Static two-element CertificateHash array, filled once at class initialization, with first at
 * index 0 and second at index 1.
 */
package com.google.android.gms.common;

final class t_2 {
    static final CertificateHash[] certificates;

    static {
        CertificateHash first = new u_2(CertificateHash.encodeLatin1(""));
        CertificateHash second = new v_2(CertificateHash.encodeLatin1(""));
        certificates = new CertificateHash[]{first, second};
    }
}

/*
 * Static array of two CertificateHash objects, built once during class initialization and then
 * shared through the certificates field.
 */
package com.google.android.gms.common;

final class q_2 {
    static final CertificateHash[] certificates;

    static {
        CertificateHash first = new r_2(CertificateHash.encodeLatin1(""));
        CertificateHash second = new s_2(CertificateHash.encodeLatin1(""));
        certificates = new CertificateHash[]{first, second};
    }
}

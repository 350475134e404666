/*
 * Two-entry certificate hash table built at class initialization from Latin-1 encoded constants.
 */
package com.google.android.gms.common;

final class CertificateSetD {
    static final CertificateHash[] certificates = new CertificateHash[]{
            new jc(CertificateHash.encodeLatin1("")),
            new jd(CertificateHash.encodeLatin1(""))};
}

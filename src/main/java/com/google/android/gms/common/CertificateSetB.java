/*
 * Holds a two-entry certificate hash table; each entry's bytes must be 25 long.
 */
package com.google.android.gms.common;

final class CertificateSetB {
    static final CertificateHash[] certificates = new CertificateHash[]{
            new iw(CertificateHash.encodeLatin1("")),
            new ix(CertificateHash.encodeLatin1(""))};
}

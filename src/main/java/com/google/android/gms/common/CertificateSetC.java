/*
 * Two-entry certificate hash table; class initialization fails if either entry's bytes aren't 25
 * long.
 */
package com.google.android.gms.common;

final class CertificateSetC {
    static final CertificateHash[] certificates = new CertificateHash[]{
            new iz(CertificateHash.encodeLatin1("")),
            new ja(CertificateHash.encodeLatin1(""))};
}

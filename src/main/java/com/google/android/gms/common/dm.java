/*
 * Static pair of certificate hashes, each built from a Latin-1 encoded literal.
 */
package com.google.android.gms.common;

final class dm {
    static final CertificateHash[] certificates = new CertificateHash[]{new dn(CertificateHash.encodeLatin1("")), new do_(CertificateHash.encodeLatin1(""))};
}

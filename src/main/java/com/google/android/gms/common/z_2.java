/*
 * Holds a static array of two CertificateHash entries, each built from a Latin-1-encoded constant.
 */
package com.google.android.gms.common;

final class z_2 {
    static final CertificateHash[] certificates = new CertificateHash[]{new aa_2(CertificateHash.encodeLatin1("")), new ab_2(CertificateHash.encodeLatin1(""))};
}

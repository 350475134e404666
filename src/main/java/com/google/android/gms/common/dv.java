/*
 * Static array of two certificate hashes, one of them a dw entry.
 */
package com.google.android.gms.common;

final class dv {
    static final CertificateHash[] certificates = new CertificateHash[]{new dw(CertificateHash.encodeLatin1("")), new dx(CertificateHash.encodeLatin1(""))};
}

/*
 * Static two-element CertificateHash array, a kk then a kl, each built from encodeLatin1 bytes.
 */
package com.google.android.gms.common;

final class kj {
    static final CertificateHash[] certificates = {new kk(CertificateHash.encodeLatin1("")), new kl(CertificateHash.encodeLatin1(""))};
}

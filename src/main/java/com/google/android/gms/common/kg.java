/*
 * Static two-element CertificateHash array, a kh then a ki, each built from encodeLatin1 bytes.
 */
package com.google.android.gms.common;

final class kg {
    static final CertificateHash[] certificates = {new kh(CertificateHash.encodeLatin1("")), new ki(CertificateHash.encodeLatin1(""))};
}

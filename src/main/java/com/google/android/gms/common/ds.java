/*
 * Groups two certificate hash subclass instances into one shared static array.
 */
package com.google.android.gms.common;

final class ds {
    static final CertificateHash[] certificates = new CertificateHash[]{new dt(CertificateHash.encodeLatin1("")), new du(CertificateHash.encodeLatin1(""))};
}

/*
 * Holds a static two-element certificate hash array built when the class initializes.
 */
package com.google.android.gms.common;

final class dp {
    static final CertificateHash[] certificates = new CertificateHash[]{new dq(CertificateHash.encodeLatin1("")), new dr(CertificateHash.encodeLatin1(""))};
}

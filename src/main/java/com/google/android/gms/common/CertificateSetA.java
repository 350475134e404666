/*
 * Holds a one-entry certificate hash table, built once when the class initializes.
 */
package com.google.android.gms.common;

final class CertificateSetA {
    static final CertificateHash[] certificates = new CertificateHash[]{
            new CertHashVariantC(CertificateHash.encodeLatin1(""))};
}

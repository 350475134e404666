/*
 * Static two-element CertificateHash array holding a kn entry then a ko entry, each built from
 * encodeLatin1 bytes.
 */
package com.google.android.gms.common;

final class km {
    static final CertificateHash[] certificates = {new kn(CertificateHash.encodeLatin1("")), new ko(CertificateHash.encodeLatin1(""))};
}

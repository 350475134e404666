/*
 * Static table of two certificate hashes, each built from a fixed Latin-1 encoded string.
 */
package com.google.android.gms.common;

final class gi {
    static final CertificateHash[] certificates = {
            new gj(CertificateHash.encodeLatin1("")),
            new gk(CertificateHash.encodeLatin1("")),
    };
}

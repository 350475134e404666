/*
 * Static table of two certificate hashes, each constructed from a fixed Latin-1 encoded string.
 */
package com.google.android.gms.common;

final class gl {
    static final CertificateHash[] certificates = {
            new gm(CertificateHash.encodeLatin1("")),
            new gn(CertificateHash.encodeLatin1("")),
    };
}

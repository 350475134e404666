/*
 * Holds a static table of three certificate hashes, each an entry subclass built from a fixed
 * Latin-1 encoded string.
 */
package com.google.android.gms.common;

final class ge {
    static final CertificateHash[] certificates = {
            new gf(CertificateHash.encodeLatin1("")),
            new gg(CertificateHash.encodeLatin1("")),
            new gh(CertificateHash.encodeLatin1("")),
    };
}

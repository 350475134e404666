/*
 * Builds a fixed two-slot certificate hash table once, at class load: slot zero holds a gp, slot
 * one a gq.
 */
package com.google.android.gms.common;

final class go {
    static final CertificateHash[] certificates;

    static {
        final CertificateHash[] entries = new CertificateHash[2];
        entries[0] = new gp(CertificateHash.encodeLatin1(""));
        entries[1] = new gq(CertificateHash.encodeLatin1(""));
        certificates = entries;
    }
}

/*
 * Holds a static two-entry certificate hash array, with hu first and hv second, built once at
 * class initialization.
 */
package com.google.android.gms.common;

final class ht {
    static final CertificateHash[] certificates = new CertificateHash[]
            {new hu(CertificateHash.encodeLatin1("")), 
             new hv(CertificateHash.encodeLatin1(""))};

}

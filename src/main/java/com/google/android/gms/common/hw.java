/*
 * Holds a second static two-entry certificate hash array, with hx first and hy second, built at
 * class initialization.
 */
package com.google.android.gms.common;

final class hw {
    static final CertificateHash[] certificates = new CertificateHash[]
            {new hx(CertificateHash.encodeLatin1("")), 
             new hy(CertificateHash.encodeLatin1(""))};

}

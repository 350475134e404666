/*
 * Holds a static two-element CertificateHash array whose entries are built from Latin-1 encoded
 * constants.
 */
package com.google.android.gms.common;

final class iq {
  static final CertificateHash[] certificates = {new ir(CertificateHash.encodeLatin1("")),
    new is(CertificateHash.encodeLatin1(""))};
}

/*
 * Holds a static two-element CertificateHash array, one im and one in, built when the class is
 * initialized.
 */
package com.google.android.gms.common;

final class il {
  static final CertificateHash[] certificates = {new im(CertificateHash.encodeLatin1("")),
    new in(CertificateHash.encodeLatin1(""))};
}

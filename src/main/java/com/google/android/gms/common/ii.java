/*
 * Holds one shared static array of two CertificateHash entries, each built from a Latin-1-encoded
 * string.
 */
package com.google.android.gms.common;

final class ii {
  static final CertificateHash[] certificates =
    new CertificateHash[] {
      new ij(CertificateHash.encodeLatin1("")),
      new ik(CertificateHash.encodeLatin1(""))
    };
}

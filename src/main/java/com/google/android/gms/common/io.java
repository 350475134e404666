/*
 * Holds a static one-element CertificateHash array whose entry is built from a Latin-1 encoded
 * constant.
 */
package com.google.android.gms.common;

final class io {
  static final CertificateHash[] certificates =
      {new ip(CertificateHash.encodeLatin1(""))};
}

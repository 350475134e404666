/*
 * Entry type that forwards its hash to CertificateHashEntry and supplies its own Latin-1 encoded
 * bytes.
 */
package com.google.android.gms.common;

final class ik extends CertificateHashEntry {

  ik(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] encodedBytes() {
    return CertificateHash.encodeLatin1("");
  }
}

/*
 * Passes its byte array to CertificateHashEntry and overrides encodedBytes to return a fixed
 * Latin-1-encoded string.
 */
package com.google.android.gms.common;

final class ig extends CertificateHashEntry {
  ig(final byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] encodedBytes() { return CertificateHash.encodeLatin1(""); }
}

/*
 * Stores its byte array through CertificateHashEntry and overrides encodedBytes to return a fixed
 * Latin-1 string.
 */
package com.google.android.gms.common;

final class ij extends CertificateHashEntry {
  ij(final byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] encodedBytes() { return CertificateHash.encodeLatin1(""); }
}

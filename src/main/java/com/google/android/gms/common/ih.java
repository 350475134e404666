/*
 * Hands its byte array to CertificateHashEntry, while encodedBytes always returns a fixed
 * Latin-1-encoded string.
 */
package com.google.android.gms.common;

final class ih extends CertificateHashEntry {
  ih(final byte[] bytes) {
    super(bytes);
  }

  @Override
  protected final byte[] encodedBytes() { return CertificateHash.encodeLatin1(""); }
}

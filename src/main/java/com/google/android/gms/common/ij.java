package com.google.android.gms.common;

final class ij extends fk {
  ij(final byte[] b) {
    super(b);
  }

  @Override
  protected final byte[] b() { return j_2.a(""); }
}

package com.google.android.gms.common;

final class ig extends fk {
  ig(final byte[] b) {
    super(b);
  }

  @Override
  protected final byte[] b() { return j_2.a(""); }
}

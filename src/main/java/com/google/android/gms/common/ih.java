package com.google.android.gms.common;

final class ih extends fk {
  ih(final byte[] b) {
    super(b);
  }

  @Override
  protected final byte[] b() { return j_2.a(""); }
}

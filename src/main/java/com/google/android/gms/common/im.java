package com.google.android.gms.common;

final class im extends fk {

  im(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] b() {
    return j_2.a("");
  }
}

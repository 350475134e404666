package com.google.android.gms.common;

final class in extends fk {

  in(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] b() {
    return j_2.a("");
  }
}

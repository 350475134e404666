package com.google.android.gms.common;

final class ik extends fk {

  ik(byte[] hash) {
    super(hash);
  }

  @Override
  protected final byte[] b() {
    return j_2.a("");
  }
}

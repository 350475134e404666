package com.google.android.gms.common;

final class ii {
  static final j_2[] a =
    new j_2[] {
      new ij(j_2.a("")),
      new ik(j_2.a(""))
    };
}

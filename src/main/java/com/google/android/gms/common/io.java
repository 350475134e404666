package com.google.android.gms.common;

final class io {
  static final j_2[] a =
      {new ip(j_2.a(""))};
}

package com.google.android.gms.common;

final class il {
  static final j_2[] a = {new im(j_2.a("")),
    new in(j_2.a(""))};
}

package com.google.android.gms.common;

final class iq {
  static final j_2[] a = {new ir(j_2.a("")),
    new is(j_2.a(""))};
}

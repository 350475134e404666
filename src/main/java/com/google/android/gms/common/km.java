package com.google.android.gms.common;

final class km {
    static final j_2[] a = {new kn(j_2.a("")), new ko(j_2.a(""))};
}

package com.google.android.gms.common;

final class ds {
    static final j_2[] a = new j_2[]{new dt(j_2.a("")), new du(j_2.a(""))};
}

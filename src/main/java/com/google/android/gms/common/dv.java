package com.google.android.gms.common;

final class dv {
    static final j_2[] a = new j_2[]{new dw(j_2.a("")), new dx(j_2.a(""))};
}

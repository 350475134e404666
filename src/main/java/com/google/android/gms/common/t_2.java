package com.google.android.gms.common;

final class t_2 {
    static final j_2[] a;

    static {
        j_2 first = new u_2(j_2.a(""));
        j_2 second = new v_2(j_2.a(""));
        a = new j_2[]{first, second};
    }
}

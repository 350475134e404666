package com.google.android.gms.common;

final class q_2 {
    static final j_2[] a;

    static {
        j_2 first = new r_2(j_2.a(""));
        j_2 second = new s_2(j_2.a(""));
        a = new j_2[]{first, second};
    }
}

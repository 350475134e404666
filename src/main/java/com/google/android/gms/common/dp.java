package com.google.android.gms.common;

final class dp {
    static final j_2[] a = new j_2[]{new dq(j_2.a("")), new dr(j_2.a(""))};
}

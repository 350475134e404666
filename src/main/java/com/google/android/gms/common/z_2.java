package com.google.android.gms.common;

final class z_2 {
    static final j_2[] a = new j_2[]{new aa_2(j_2.a("")), new ab_2(j_2.a(""))};
}

package com.google.android.gms.common;

final class w_2 {
    static final j_2[] a = new j_2[]{new x_2(j_2.a("")), new y_2(j_2.a(""))};
}

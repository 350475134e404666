package com.google.android.gms.common;

final class ee {
    static final j_2[] a;

    static {
        ef firstProvider = new ef(j_2.a(""));
        eg secondProvider = new eg(j_2.a(""));
        a = new j_2[]{firstProvider, secondProvider};
    }
}

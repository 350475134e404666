package com.google.android.gms.common;

final class eh {
    static final j_2[] a;

    static {
        ei thirdProvider = new ei(j_2.a(""));
        ej fourthProvider = new ej(j_2.a(""));
        a = new j_2[]{thirdProvider, fourthProvider};
    }
}

package com.google.android.gms.common;

final class go {
    static final j_2[] a;

    static {
        final j_2[] entries = new j_2[2];
        entries[0] = new gp(j_2.a(""));
        entries[1] = new gq(j_2.a(""));
        a = entries;
    }
}
